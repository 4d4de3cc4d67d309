/*
 * Color burn of the base under the recoloured mask, written as a GLSL body plus the matching CPU
 * loop.
 */
package com.selderia.colortry.util.filter;

/**
 * 颜色蒙版：color burn 混合
 */
public class ColorReplaceFilter extends ReplaceColorFilter {

    private static final String BLEND =
            "        gl_FragColor = vec4(1.0) - (vec4(1.0) - base) / overlayerNew;\n";

    public ColorReplaceFilter() {
        super(BLEND);
    }

    @Override
    void blendColor(float[] b, float[] o, float[] overlayer, float[] out) {
        for (int k = 0; k < 4; k++) {
            // All four channels use 1-(1-b)/o; b=0.8 with o=0.5 gives 1-0.2/0.5=0.6.
            out[k] = 1f - (1f - b[k]) / o[k];
        }
    }
}
