/*
 * Soft light of the recoloured mask over the base, applied to all four channels.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：soft light 混合
 */
public class SaturationColorFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        lowp float alphaDivisor = base.a + step(base.a, 0.0);\n" +
            "        gl_FragColor = base * (overlayerNew.a * (base / alphaDivisor) + (2.0 * overlayerNew * (1.0 - (base / alphaDivisor)))) + overlayerNew * (1.0 - base.a) + base * (1.0 - overlayerNew.a);\n";

    public SaturationColorFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        // Dividing by base alpha un-premultiplies the base. At alpha 0 the divisor becomes 1, as
        // with the shader's step(base.a, 0.0), so there is no division by zero.
        float d = b[3] + (b[3] <= 0f ? 1f : 0f);
        for (int k = 0; k < 4; k++) {
            out[k] = b[k] * (o[3] * (b[k] / d) + 2f * o[k] * (1f - b[k] / d)) + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
        }
    }
}
