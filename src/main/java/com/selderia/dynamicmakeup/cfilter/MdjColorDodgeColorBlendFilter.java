/*
 * Dodges the face mesh with the colour from setColor, weighted by a mask image, giving an opaque
 * result.
 */
package com.selderia.dynamicmakeup.cfilter;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

public class MdjColorDodgeColorBlendFilter extends MdjAlphaColorFilter {

    /**
     * overlayerNew is the colour weighted by mask alpha times colour alpha. colorChoice is 1,
     * picking the dodge result, when the alpha product reaches the sum of the cross terms;
     * otherwise the saturated firstBlendColor is used. The 0.99 cap keeps the divisor at 0.01 or
     * more. Example: base 0.4, colour 0.5 with alpha 1, mask alpha 0.5: 0.5 ≥ 0.45, so the result
     * is 0.4 × 0.5 / 0.5 + 0.2 = 0.6.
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
            + "      lowp vec3 baseOverlayAlphaProduct = vec3(overlayerNew.a * base.a);\n"
            + "      lowp vec3 rightHandProduct = overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayerNew.a);\n"
            + "      lowp vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n"
            + "      lowp vec3 overlayRGB = clamp((overlayerNew.rgb / clamp(overlayer.a, 0.01, 1.0)) * step(0.0, overlayerNew.a), 0.0, 0.99);\n"
            + "      lowp vec3 secondBlendColor = (base.rgb * overlayerNew.a) / (1.0 - overlayRGB) + rightHandProduct;\n"
            + "      lowp vec3 colorChoice = step((overlayerNew.rgb * base.a + base.rgb * overlayerNew.a), baseOverlayAlphaProduct);\n"
            + "      gl_FragColor = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), 1.0);\n"
            + "   } else {\n"
            + "      gl_FragColor = base;\n"
            + "   }\n"
            + "}";

    public MdjColorDodgeColorBlendFilter() {
        super(FRAGMENT_SHADER);
    }
}
