/*
 * Blends a mask image onto the face mesh in darken mode. MdjAlphaColorFilter does the drawing and
 * feeds this shader the frame sample and the mask sample.
 */
package com.selderia.dynamicmakeup.afilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjDarkenBlendFilter extends MdjAlphaColorFilter {

    /**
     * The alpha uniform scales the whole mask sample, so at alpha 0 the else branch returns the
     * frame pixel. Example: base rgb 0.8 with alpha 1, and scaled mask rgb 0.3 with alpha 0.5,
     * give min(0.3, 0.4) + 0 + 0.4 = 0.7, written with alpha 1.
     */
    private static final String FRAGMENT_SHADER = "#version 100\n"
            + "varying highp vec2 textureCoordinate;\n"
            + " varying highp vec2 textureCoordinate2;\n"
            + " uniform sampler2D inputImageTexture;\n"
            + " uniform sampler2D inputImageTexture2;\n"
            + " uniform lowp float alpha;\n"
            + "void main()\n"
            + " {\n"
            + "   lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
            + "   lowp vec4 overlayer = texture2D(inputImageTexture2, textureCoordinate2)*alpha;\n"
            + "   if(overlayer.a != 0.0) {\n"
            + "      gl_FragColor = vec4(min(overlayer.rgb * base.a, base.rgb * overlayer.a) + overlayer.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayer.a), 1.0);\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjDarkenBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
