/*
 * Screen blend of the recoloured mask over the base, written once as a GLSL body and once as a
 * matching CPU loop.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：screen 混合
 */
public class BrightnessColorFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        gl_FragColor = vec4(1.0) - ((vec4(1.0) - overlayerNew) * (vec4(1.0) - base));\n";

    public BrightnessColorFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 4; k++) {
            // Every channel, alpha included, gets 1-(1-o)(1-b); for b=0.5 and o=0.4 that is
            // 1-0.6*0.5=0.7.
            out[k] = 1f - (1f - o[k]) * (1f - b[k]);
        }
    }
}
