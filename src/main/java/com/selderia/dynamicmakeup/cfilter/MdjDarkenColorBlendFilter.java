/*
 * Darkens the face mesh toward the colour from setColor, with a mask image setting the coverage,
 * and writes an opaque result.
 */
package com.selderia.dynamicmakeup.cfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjDarkenColorBlendFilter extends MdjAlphaColorFilter {

    /**
     * The colour is weighted by mask alpha times colour alpha before the darken step. Example:
     * colour 0.2 with alpha 1, mask alpha 0.5 and base 0.8 give a weighted colour of 0.1, then
     * min(0.1, 0.4) + 0 + 0.4 = 0.5.
     */
    private static final String FRAGMENT_SHADER = "#version 100\n"
            + "varying highp vec2 textureCoordinate;\n"
            + " varying highp vec2 textureCoordinate2;\n"
            + " uniform sampler2D inputImageTexture;\n"
            + " uniform sampler2D inputImageTexture2;\n"
            + " uniform lowp float alpha;\n"
            + " uniform lowp vec4 colorToReplace;\n"
            + "void main()\n"
            + " {\n"
            + "   lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
            + "   lowp vec4 overlayer = texture2D(inputImageTexture2, textureCoordinate2)*alpha;\n"
            + "   lowp vec4 overlayerNew;\n"
            + "   if(overlayer.a != 0.0) {\n"
            + "      overlayerNew.a = overlayer.a*colorToReplace.a;\n"
            + "      overlayerNew.r = colorToReplace.r * overlayerNew.a;\n"
            + "      overlayerNew.g = colorToReplace.g * overlayerNew.a;\n"
            + "      overlayerNew.b = colorToReplace.b * overlayerNew.a;\n"
            + "      gl_FragColor = vec4(min(overlayerNew.rgb * base.a, base.rgb * overlayerNew.a) + overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayerNew.a), 1.0);\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjDarkenColorBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
