/*
 * Hard light: for each colour channel, the recoloured mask chooses between a multiply-like and a
 * screen-like formula, and alpha becomes 1.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：hard light 混合
 */
public class OverlayColorFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        highp vec3 low = 2.0 * overlayerNew.rgb * base.rgb + overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayerNew.a);\n" +
            "        highp vec3 high = overlayerNew.a * base.a - 2.0 * (base.a - base.rgb) * (overlayerNew.a - overlayerNew.rgb) + overlayerNew.rgb * (1.0 - base.a) + base.rgb * (1.0 - overlayerNew.a);\n" +
            "        gl_FragColor = vec4(mix(high, low, step(2.0 * overlayerNew.rgb, vec3(overlayerNew.a) - 0.00001)), 1.0);\n";

    public OverlayColorFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 3; k++) {
            // Because o is colour times alpha, 2o<alpha means a replacement colour below 0.5; the
            // shader subtracts 0.00001 in the same test. Colour 0.3 at alpha 0.5 over b=0.4, ba=1:
            // 0.12+0+0.2 = 0.32.
            if (2f * o[k] < o[3]) {
                out[k] = 2f * o[k] * b[k] + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
            } else {
                out[k] = o[3] * b[3] - 2f * (b[3] - b[k]) * (o[3] - o[k]) + o[k] * (1f - b[3]) + b[k] * (1f - o[3]);
            }
        }
        out[3] = 1f;
    }
}
