/*
 * Multiply blend, plus premultiplied source-over terms for the parts only one layer covers.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：multiply 混合
 */
public class ShadeColorFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        gl_FragColor = overlayerNew * base + overlayerNew * (1.0 - base.a) + base * (1.0 - overlayerNew.a);\n";

    public ShadeColorFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 4; k++) {
            // Base 0.5 at alpha 1 with mask 0.2 at alpha 0.4: 0.1 + 0 + 0.5*0.6 = 0.4.
            out[k] = o[k] * b[k] + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
        }
    }
}
