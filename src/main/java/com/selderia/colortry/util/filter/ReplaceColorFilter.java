/*
 * Shared base for the colour-mask blends. A fragment shader is assembled from a fixed head, the
 * subclass's blend body and a fixed tail, and blend plus blendColor repeat the same logic on the
 * CPU. The mask's own colour is dropped and replaced by colorToReplace premultiplied by the mask
 * alpha. Where that alpha is 0, the base pixel passes through untouched.
 */
package com.selderia.colortry.util.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * 颜色蒙版滤镜的公共部分：第二张图（蒙版）只取 alpha，颜色换成 colorToReplace，
 * 再按各子类的混合方式叠加到原图上（公式见 ShaderString 301~309）。
 */
abstract class ReplaceColorFilter extends GPUImageTwoInputFilter {

    private static final String HEAD = "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform lowp vec3 colorToReplace;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 overlayer = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "    lowp vec4 overlayerNew;\n" +
            "    if (overlayer.a != 0.0) {\n" +
            "        overlayerNew.a = overlayer.a;\n" +
            "        overlayerNew.rgb = colorToReplace * overlayerNew.a;\n";
    /**
     * Closes the alpha test opened in HEAD, so every blend body runs only where the mask alpha is
     * non-zero.
     */
    private static final String TAIL = "    } else {\n" +
            "        gl_FragColor = base;\n" +
            "    }\n" +
            "}";

    private float[] mColor = new float[]{1f, 1f, 1f};
    /**
     * Remains -1 until onInit has the linked program.
     */
    private int mColorLocation = -1;
    /**
     * Scratch buffer reused on every blend call, so no array is allocated per pixel.
     */
    private final float[] mOverlayNew = new float[4];

    ReplaceColorFilter(String blendBody) {
        super(HEAD + blendBody + TAIL);
    }

    @Override
    public void onInit() {
        super.onInit();
        mColorLocation = GLES20.glGetUniformLocation(getProgram(), "colorToReplace");
        // Re-applies the stored colour once the uniform location is known, so a colour set before
        // initialization still takes effect.
        setColorToReplace(mColor[0], mColor[1], mColor[2]);
    }

    public void setColorToReplace(float red, float green, float blue) {
        mColor = new float[]{red, green, blue};
        setFloatVec3(mColorLocation, mColor);
    }

    @Override
    protected void blend(float[] base, float[] overlay, float[] out) {
        if (overlay[3] == 0f) {
            System.arraycopy(base, 0, out, 0, 4);
            return;
        }
        mOverlayNew[3] = overlay[3];
        for (int k = 0; k < 3; k++) {
            // Colour (1, 0.5, 0) under mask alpha 0.4 becomes (0.4, 0.2, 0, 0.4).
            mOverlayNew[k] = mColor[k] * overlay[3];
        }
        blendColor(base, mOverlayNew, overlay, out);
    }

    /** base、overlayerNew 为预乘 RGBA，overlayer 为蒙版原值，out 为 gl_FragColor */
    abstract void blendColor(float[] base, float[] overlayerNew, float[] overlayer, float[] out);
}
