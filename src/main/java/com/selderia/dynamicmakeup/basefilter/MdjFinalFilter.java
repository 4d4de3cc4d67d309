/*
 * Final pass that tints the whole frame: the chosen LightingEffect becomes an rgb factor, uploaded
 * as the lightScale uniform.
 */
package com.selderia.dynamicmakeup.basefilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 滤镜组的最后一层：整帧的光源效果（自然光 / 暖光 / 冷光）
 */
public class MdjFinalFilter extends GPUImageFilter {

    public enum LightingEffect {
        NORMAL, WARM, COLD
    }

    // 每个光源对 rgb 的系数
    public static float[] lightingScale(LightingEffect effect) {
        // Returns a fresh array. NORMAL falls to the default case, and a null effect throws when
        // the switch reads it.
        switch (effect) {
            case WARM:
                return new float[]{1.1f, 1.0f, 0.9f};
            case COLD:
                return new float[]{0.9f, 1.0f, 1.1f};
            default:
                return new float[]{1.0f, 1.0f, 1.0f};
        }
    }

    /**
     * Scaled rgb is clamped to the range 0 to base.a. Example: WARM on (0.95, 0.5, 0.5) with alpha
     * 1 gives (1.0, 0.5, 0.45).
     */
    public static final String FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp vec3 lightScale;\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(clamp(base.rgb * lightScale, 0.0, base.a), base.a);\n" +
            "}";

    private int mLightScaleLocation = -1;
    private LightingEffect mEffect = LightingEffect.NORMAL;

    public MdjFinalFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mLightScaleLocation = GLES20.glGetUniformLocation(getProgram(), "lightScale");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // A setColor call made before onInit passes the location -1, so the stored effect is sent
        // again here with the real location.
        setColor(mEffect);
    }

    public void setColor(LightingEffect effect) {
        mEffect = effect;
        setFloatVec3(mLightScaleLocation, lightingScale(effect));
    }
}
