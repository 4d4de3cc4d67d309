/*
 * Tints the face mesh with the colour from setColor, in the shape of a mask image.
 */
package com.selderia.dynamicmakeup.cfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

/**
 * 保持亮度的颜色混合：先按 normal 方式混合颜色，再把结果缩放回原图的亮度
 * （即 MdjNormalColorBlendFilter 中未使用的 FRAGMENT_SHADER1）
 */
public class MdjBrightKeepColorBlendFilter extends MdjAlphaColorFilter {

    /**
     * Mask alpha, already scaled by alpha, is scaled again by the colour's alpha, and brightness
     * is 0.3 r + 0.6 g + 0.1 b. Example: base (0.6, 0.4, 0.2) under red at mask alpha 0.5 mixes to
     * (0.8, 0.2, 0.1). That mix has brightness 0.37 against the base's 0.44, so it is scaled to
     * about (0.95, 0.24, 0.12). Alpha is reset to 1 after the scaling.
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
            + "   overlayer.a=overlayer.a*colorToReplace.a;\n"
            + "   lowp float baseBright=base.r*0.3+base.g*0.6+base.b*0.1;\n"
            + "   if(overlayer.a != 0.0) {\n"
            + "      overlayer.rgb=colorToReplace.rgb;\n"
            + "      gl_FragColor = overlayer.a*overlayer+(1.0-overlayer.a)*base;\n"
            + "      gl_FragColor.a=1.0;\n"
            + "      lowp float newBright =gl_FragColor.r*0.3+gl_FragColor.g*0.6+gl_FragColor.b*0.1;\n"
            + "      if(newBright > 0.0) {\n"
            + "         gl_FragColor=gl_FragColor*baseBright/newBright;\n"
            + "      }\n"
            + "      gl_FragColor.a=1.0;\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjBrightKeepColorBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
