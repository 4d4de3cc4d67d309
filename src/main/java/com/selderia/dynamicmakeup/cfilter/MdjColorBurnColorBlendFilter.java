/*
 * Burns the colour from setColor into the face mesh, with a mask image setting how strongly each
 * pixel is affected.
 */
package com.selderia.dynamicmakeup.cfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjColorBurnColorBlendFilter extends MdjAlphaColorFilter {

    /**
     * The burn term is clamp(1 − (1 − base) / colour, 0, 1), mixed in by mask alpha times colour
     * alpha, and the frame alpha is kept. Example: base 0.6 and colour 0.8 at weight 0.5 give a
     * burn of 0.5 and a result of 0.55.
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
            + "      lowp vec4 whiteColor = vec4(1.0);\n"
            + "      gl_FragColor = vec4(mix(base.rgb, clamp(whiteColor.rgb - (whiteColor.rgb - base.rgb) / colorToReplace.rgb, 0.0, 1.0), overlayerNew.a), base.a);\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjColorBurnColorBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
