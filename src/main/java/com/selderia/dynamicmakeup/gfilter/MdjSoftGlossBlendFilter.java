/*
 * Paints a gloss of colorToReplace onto the brightest base pixels inside the second texture's
 * alpha. The shader finds the brightness range at twelve sample points and blends by narrower,
 * softer bands than the plain gloss filter. The only Java-side state is the location of the point
 * uniform. It is found in onInit and filled from mDataManager.finalPoints before each draw.
 */
package com.selderia.dynamicmakeup.gfilter;

import android.opengl.GLES20;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjSoftGlossBlendFilter extends MdjAlphaColorFilter {

	/**
	 * The range is scaled to max*1.15 and min*0.9, and step is a tenth of the gap. Pixels above
	 * max-0.5*step get 0.7. Over (max-1.2s, max-0.5s] the ramp gives 0.58 to 0.65. Over (max-1.6s,
	 * max-1.2s] the weight is 0.3, and over (max-1.9s, max-1.6s] it is 0.31 to 0.34. From max-3s
	 * to max-1.9s the weight is 0, so the base shows through with alpha set to 1.
	 */
	private static final String FRAGMENT_SHADER =
			"#version 100\n" +
					"varying highp vec2 textureCoordinate;\n" +
					"varying highp vec2 textureCoordinate2;\n" +
					"uniform lowp vec4 colorToReplace;\n" +
					"uniform lowp float alpha;\n" +
					"uniform sampler2D inputImageTexture;\n" +
					"uniform sampler2D inputImageTexture2;\n" +
					"uniform highp vec2 point[12];\n" +
					"void main()\n" +
					"{\n" +
					"\tlowp float maxLevel=0.0;\n" +
					"\tlowp float minLevel=1.0;\n" +
					"\tint i=0;\n" +
					"\tlowp vec4 c;\n" +
					"\tlowp float level;\n" +
					"\tfor(i=0;i<12;i++){\n" +
					"\t\tc=texture2D(inputImageTexture,point[i]);\n" +
					"\t\tlevel=c.r*0.3+c.g*0.6+c.b*0.1;\n" +
					"\t\tmaxLevel=max(maxLevel,level);\n" +
					"\t\tminLevel=min(minLevel,level);\n" +
					"\t}\n" +
					"\tmaxLevel=maxLevel*1.15;\n" +
					"\tminLevel=minLevel*0.9;\n" +
					"\tlowp vec4 base=texture2D(inputImageTexture, textureCoordinate);\n" +
					"\tlowp vec4 overlayer=texture2D(inputImageTexture2, textureCoordinate2);\n" +
					"\tlowp float a=0.0;\n" +
					"\tlowp float glossStep=(maxLevel-minLevel)*0.1;\n" +
					"\tlowp float firstLevel=0.7;\n" +
					"\tlowp float secondLevel=0.3;\n" +
					"\tlowp float alphaStep=0.1;\n" +
					"\tlevel=0.3*base.r+0.6*base.g+0.1*base.b;\n" +
					"\toverlayer.a=overlayer.a*alpha*colorToReplace.a;\n" +
					"\tif(overlayer.a>0.0 && level>maxLevel-glossStep*3.0) {\n" +
					"\t\tif (level>maxLevel-glossStep*0.5) {\n" +
					"\t\t\ta=firstLevel;\n" +
					"\t\t} else if(level>(maxLevel-glossStep*1.2)) {\n" +
					"\t\t\ta=(level-maxLevel+glossStep)/glossStep*alphaStep+firstLevel-alphaStep;\n" +
					"\t\t} else if(level>(maxLevel-glossStep*1.6)) {\n" +
					"\t\t\ta=secondLevel;\n" +
					"\t\t} else if(level>(maxLevel-glossStep*1.9)) {\n" +
					"\t\t\ta=(level-maxLevel+glossStep*3.0)/glossStep*alphaStep+secondLevel-alphaStep;\n" +
					"\t\t} else {\n" +
					"\t\t\ta=0.0;\n" +
					"\t\t}\n" +
					"\t\ta=a*overlayer.a;\n" +
					"\t\tgl_FragColor=colorToReplace*a+(1.0-a)*base;\n" +
					"\t\tgl_FragColor.a=1.0;\n" +
					"\t} else {\n" +
					"\t\tgl_FragColor=base;\n" +
					"\t}\n" +
					"}";

	/**
	 * The location stays -1 until onInit finds it, and setUniformValue uploads nothing while it is
	 * negative.
	 */
	private int uPointLocation = -1;

	public MdjSoftGlossBlendFilter() {
		super(FRAGMENT_SHADER);
	}

	@Override
	public void onInit() {
		super.onInit();
		uPointLocation = GLES20.glGetUniformLocation(mGLProgId, "point");
	}

	@Override
	public void setUniformValue() {
		super.setUniformValue();
		if (uPointLocation >= 0) {
			// Sends 12 vec2 coordinates, which is 24 floats taken from finalPoints starting at
			// index 0, into the shader's sampling array.
			GLES20.glUniform2fv(uPointLocation, 12, mDataManager.finalPoints, 0);
		}
	}
}
