/*
 * Darken blend on premultiplied colours: the smaller colour wins, each weighted by the other
 * layer's alpha, and alpha is forced to 1 as in the shader.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：darken 混合
 */
public class DarkenBlendFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        gl_FragColor = vec4(min(overlayerNew.rgb * base.a, base.rgb * overlayerNew.a) + overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayerNew.a), 1.0);\n";

    public DarkenBlendFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 3; k++) {
            // For b=0.6 at base alpha 1 and o=0.2 at alpha 0.4: min(0.2, 0.24) + 0 + 0.6*0.6 =
            // 0.56.
            out[k] = Math.min(o[k] * b[3], b[k] * o[3]) + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
        }
        out[3] = 1f;
    }
}
