/*
 * Color dodge of the base under the recoloured mask, mirroring the GLSL body step for step. Each
 * colour channel picks either a plain additive term or a dodge term, and alpha ends at 1.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：color dodge 混合
 */
public class OverlayBlendFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        lowp vec3 baseOverlayAlphaProduct = vec3(overlayerNew.a * base.a);\n" +
            "        lowp vec3 rightHandProduct = overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayer.a);\n" +
            "        lowp vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n" +
            "        lowp vec3 overlayRGB = clamp((overlayerNew.rgb / clamp(overlayer.a, 0.01, 1.0)) * step(0.0, overlayerNew.a), 0.0, 0.99);\n" +
            "        lowp vec3 secondBlendColor = (base.rgb * overlayerNew.a) / (1.0 - overlayRGB) + rightHandProduct;\n" +
            "        lowp vec3 colorChoice = step((overlayerNew.rgb * base.a + base.rgb * overlayerNew.a), baseOverlayAlphaProduct);\n" +
            "        gl_FragColor = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), 1.0);\n";

    public OverlayBlendFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        float prod = o[3] * b[3];
        // Clamping the mask alpha to at least 0.01 keeps the un-premultiplying division finite.
        float oa = Math.max(0.01f, Math.min(1f, overlayer[3]));
        for (int k = 0; k < 3; k++) {
            float right = o[k] * (1f - b[3]) + b[k] * (1f - overlayer[3]);
            float first = prod + right;
            // Dividing by alpha recovers the replacement colour. Capping it at 0.99 keeps the
            // divisor 1-overlayRGB at 0.01 or more.
            float overlayRGB = Math.max(0f, Math.min(0.99f, o[k] / oa));
            float second = b[k] * o[3] / (1f - overlayRGB) + right;
            // Same choice as the shader's step: second is taken when prod reaches o*ba+b*oa.
            // Colour 0.5 at alpha 0.4 over b=0.3, ba=1: prod 0.4 ≥ 0.32, so the result is
            // 0.12/0.5+0.18 = 0.42.
            out[k] = prod >= o[k] * b[3] + b[k] * o[3] ? second : first;
        }
        out[3] = 1f;
    }
}
