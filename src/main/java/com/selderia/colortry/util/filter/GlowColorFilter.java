/*
 * Lighten blend: each channel, alpha included, keeps the larger of base and recoloured mask.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：lighten 混合
 */
public class GlowColorFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        gl_FragColor = max(base, overlayerNew);\n";

    public GlowColorFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 4; k++) {
            // Base 0.3 against mask 0.5 gives 0.5.
            out[k] = Math.max(b[k], o[k]);
        }
    }
}
