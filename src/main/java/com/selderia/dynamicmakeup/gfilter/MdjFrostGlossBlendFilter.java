/*
 * Tints the darker parts of the base image with colorToReplace wherever the second texture has
 * coverage, by handing its fragment shader to MdjAlphaColorFilter. The class itself only supplies
 * that shader; uniform setup and drawing happen in the base filter.
 */
package com.selderia.dynamicmakeup.gfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjFrostGlossBlendFilter extends MdjAlphaColorFilter {

	/**
	 * The shader computes brightness as 0.3R+0.6G+0.1B and blends only where the overlay's scaled
	 * alpha is above 0 or brightness is at most 0.15. The blend weight is brightness*0.4*alpha.
	 * For example, brightness 0.5 at full alpha gives weight 0.2, so rgb = 0.2*colour + 0.8*base.
	 */
	private static final String FRAGMENT_SHADER = "#version 100\n" +
			"varying highp vec2 textureCoordinate;\n" +
			"varying highp vec2 textureCoordinate2;\n" +
			"uniform lowp vec4 colorToReplace;\n" +
			"uniform lowp float alpha;\n" +
			"uniform sampler2D inputImageTexture;\n" +
			"uniform sampler2D inputImageTexture2;\n" +
			"void main()\n" +
			"{\n" +
			"    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
			"    lowp vec4 overlayer = texture2D(inputImageTexture2, textureCoordinate2);\n" +
			"    lowp vec4 overlayerNew;\n" +
			"\toverlayer.a=overlayer.a*alpha*colorToReplace.a;\n" +
			"\tlowp float glossLevel =0.3*base.r+0.6*base.g+0.1*base.b;\n" +
			"    if(overlayer.a > 0.0||glossLevel<= 0.15){\n" +
			"        overlayerNew.a=glossLevel*0.4*overlayer.a;\n" +
			"        overlayerNew.rgb = colorToReplace.rgb;\n" +
			"        gl_FragColor = overlayerNew*overlayerNew.a+(1.0-overlayerNew.a)*base;\n" +
			"    } else {\n" +
			"        gl_FragColor = base;\n" +
			"    }\n" +
			"}";

	public MdjFrostGlossBlendFilter() {
		super(FRAGMENT_SHADER);
	}
}
