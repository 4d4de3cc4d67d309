/*
 * Source-over compositing of the recoloured mask onto the base, done both in GLSL and on the CPU.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：normal 混合
 */
public class HueColorFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        gl_FragColor.rgb = overlayerNew.rgb + base.rgb * base.a * (1.0 - overlayerNew.a);\n" +
            "        gl_FragColor.a = overlayerNew.a + base.a * (1.0 - overlayerNew.a);\n";

    public HueColorFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 3; k++) {
            // The base colour is multiplied by its own alpha again before the uncovered share is
            // applied. With o=0.4 at alpha 0.4 over b=0.5 at alpha 1, the result is
            // 0.4+0.5*0.6=0.7.
            out[k] = o[k] + b[k] * b[3] * (1f - o[3]);
        }
        out[3] = o[3] + b[3] * (1f - o[3]);
    }
}
