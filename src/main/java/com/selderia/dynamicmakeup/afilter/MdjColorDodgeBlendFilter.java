/*
 * Supplies a color-dodge fragment shader to MdjAlphaColorFilter, in which the second texture,
 * scaled by the alpha uniform, brightens the input image; the output alpha is always 1.
 */
package com.selderia.dynamicmakeup.afilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjColorDodgeBlendFilter extends MdjAlphaColorFilter {

    /**
     * Where the scaled overlay's alpha is 0, the base passes through. Otherwise each channel takes
     * secondBlendColor when overlay.rgb * base.a + base.rgb * overlay.a is at most overlay.a *
     * base.a, and the saturated firstBlendColor when it is more. overlayRGB is capped at 0.99, so
     * its divisor never drops below 0.01. For example, an opaque base of 0.5 under an opaque
     * overlay of 0.4 gives a sum of 0.9, which is at most 1, so the result is 0.5 / 0.6 ≈ 0.83.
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
            + "      lowp vec3 baseOverlayAlphaProduct = vec3(overlayer.a * base.a);\n"
            + "      lowp vec3 rightHandProduct = overlayer.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayer.a);\n"
            + "      lowp vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n"
            + "      lowp vec3 overlayRGB = clamp((overlayer.rgb / clamp(overlayer.a, 0.01, 1.0)) * step(0.0, overlayer.a), 0.0, 0.99);\n"
            + "      lowp vec3 secondBlendColor = (base.rgb * overlayer.a) / (1.0 - overlayRGB) + rightHandProduct;\n"
            + "      lowp vec3 colorChoice = step((overlayer.rgb * base.a + base.rgb * overlayer.a), baseOverlayAlphaProduct);\n"
            + "      gl_FragColor = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), 1.0);\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjColorDodgeBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
