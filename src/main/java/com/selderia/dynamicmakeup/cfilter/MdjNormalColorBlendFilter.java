/*
 * Paints a uniform color over a base image with ordinary alpha mixing, using a second texture's
 * alpha as a per-pixel mask. The mask alpha is multiplied by both the alpha uniform and
 * colorToReplace's alpha. The result replaces the base color in proportion to that product. The
 * source is handed to the parent alpha-color filter, which provides the two textures and both
 * uniforms.
 */
package com.selderia.dynamicmakeup.cfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

/**
 * The output alpha is always forced to 1, so whatever transparency the base had is lost wherever
 * the color is applied.
 */
public class MdjNormalColorBlendFilter extends MdjAlphaColorFilter {

    /**
     * Unlike the other color blends, colorToReplace.a is folded into the mask alpha before the
     * zero test, and the RGB is not premultiplied, so the mix is a plain lerp. Example: mask alpha
     * 1, alpha 0.5, colorToReplace (1,0,0,1) and base r 0.2 give r = 0.5 + 0.1 = 0.6. The alpha
     * from the mix, a² + (1−a)·base.a, is then overwritten with 1.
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
            + "   overlayer.a=overlayer.a*colorToReplace.a;"
            + "   if(overlayer.a != 0.0) {\n"
            + "      overlayer.rgb=colorToReplace.rgb;"
            + "      gl_FragColor = overlayer.a*overlayer+(1.0-overlayer.a)*base;\n"
            + "      gl_FragColor.a=1.0;"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";


    public MdjNormalColorBlendFilter() {
        // Compiles FRAGMENT_SHADER through the parent constructor, which takes the fragment source
        // as its only argument here.
        super(FRAGMENT_SHADER);
    }

    // Unused variant that rescales the blended color to the base brightness.
    private static final String FRAGMENT_SHADER1="varying highp vec2 textureCoordinate;\n"
            + " varying highp vec2 textureCoordinate2;\n"
            + " uniform sampler2D inputImageTexture;\n"
            + " uniform sampler2D inputImageTexture2;\n"
            + " uniform lowp float alpha;\n"
            + " uniform lowp vec4 colorToReplace;\n"
            + "void main()\n"
            + " {\n"
            + "   lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
            + "   lowp vec4 overlayer = texture2D(inputImageTexture2, textureCoordinate2)*alpha;\n"
            + "   overlayer.a=overlayer.a*colorToReplace.a;"
            + "   lowp float baseBright=base.r*0.3+base.g*0.6+base.b*0.1;"
            + "   if(overlayer.a != 0.0) {\n"
            + "      overlayer.rgb=colorToReplace.rgb;"
            + "      gl_FragColor = overlayer.a*overlayer+(1.0-overlayer.a)*base;\n"
            + "      gl_FragColor.a=1.0;"
            + "       newBright =gl_FragColor.r*0.3+gl_FragColor.g*0.6+gl_FragColor.b*0.1;"
            + "       gl_FragColor=gl_FragColor*baseBright/newBright;"
            + "       gl_FragColor.a=1.0;"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

}
