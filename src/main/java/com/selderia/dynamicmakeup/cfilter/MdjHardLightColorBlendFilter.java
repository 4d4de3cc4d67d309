/*
 * Replaces the colour under a mask with one solid colour and hard-light blends it onto a base
 * image. The mask, sampled from the second texture, is first scaled by the alpha uniform. Its
 * alpha times colorToReplace.a becomes the overlay alpha, and the colour channels are
 * colorToReplace multiplied by that alpha. Where the scaled mask alpha is exactly zero, the base
 * pixel is written out unchanged. The constructor only passes the shader source to the
 * MdjAlphaColorFilter constructor.
 */
package com.selderia.dynamicmakeup.cfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjHardLightColorBlendFilter extends MdjAlphaColorFilter {

    /**
     * For each channel, when twice the overlay value is below the overlay alpha, the multiply
     * branch runs; otherwise the screen branch runs. Both branches add the uncovered terms
     * o*(1-base.a) + base*(1-o.a). For example, with overlay alpha 1, r 0.2, base.r 0.5 and base.a
     * 1, 0.4 < 1 selects the first branch, so ra = 2*0.2*0.5 + 0 + 0 = 0.2. Output alpha is fixed
     * at 1.0. An alpha uniform of 0 zeroes the mask, so the base passes through.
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
            + "      highp float ra;\n"
            + "      if (2.0 * overlayerNew.r < overlayerNew.a) {ra = 2.0 * overlayerNew.r * base.r + overlayerNew.r * (1.0 - base.a) + base.r * (1.0 - overlayerNew.a);}\n"
            + "      else {ra = overlayerNew.a * base.a - 2.0 * (base.a - base.r) * (overlayerNew.a - overlayerNew.r) + overlayerNew.r * (1.0 - base.a) + base.r * (1.0 - overlayerNew.a);}\n"
            + "      highp float ga;\n"
            + "      if (2.0 * overlayerNew.g < overlayerNew.a) {ga = 2.0 * overlayerNew.g * base.g + overlayerNew.g * (1.0 - base.a) + base.g * (1.0 - overlayerNew.a);}\n"
            + "      else {ga = overlayerNew.a * base.a - 2.0 * (base.a - base.g) * (overlayerNew.a - overlayerNew.g) + overlayerNew.g * (1.0 - base.a) + base.g * (1.0 - overlayerNew.a);}\n"
            + "      highp float ba;\n"
            + "      if (2.0 * overlayerNew.b < overlayerNew.a) {ba = 2.0 * overlayerNew.b * base.b + overlayerNew.b * (1.0 - base.a) + base.b * (1.0 - overlayerNew.a);}\n"
            + "      else {ba = overlayerNew.a * base.a - 2.0 * (base.a - base.b) * (overlayerNew.a - overlayerNew.b) + overlayerNew.b * (1.0 - base.a) + base.b * (1.0 - overlayerNew.a);}\n"
            + "      gl_FragColor = vec4(ra, ga, ba, 1.0);\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjHardLightColorBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
