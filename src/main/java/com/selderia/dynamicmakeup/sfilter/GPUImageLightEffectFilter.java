package com.selderia.dynamicmakeup.sfilter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.selderia.dynamicmakeup.basefilter.MdjFinalFilter;

import jp.co.cyberagent.android.gpuimage.ah;

/**
 * 照片的光源效果（自然光 / 暖光 / 冷光），与相机预览的 MdjFinalFilter 相同
 */
public class GPUImageLightEffectFilter extends ah {

    public enum LightingEffect {
        NORMAL, WARM, COLD
    }

    private final float[] mScale;
    private int mLightScaleLocation = -1;

    public GPUImageLightEffectFilter(LightingEffect effect) {
        super(NO_FILTER_VERTEX_SHADER, MdjFinalFilter.FRAGMENT_SHADER);
        mScale = MdjFinalFilter.lightingScale(MdjFinalFilter.LightingEffect.valueOf(effect.name()));
    }

    @Override
    public void onInit() {
        super.onInit();
        mLightScaleLocation = GLES20.glGetUniformLocation(getProgram(), "lightScale");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloatVec3(mLightScaleLocation, mScale);
    }

    // 无 GPU 时按同样的公式逐像素计算
    @Override
    public Bitmap filterBitmap(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = Math.min(255, Math.round(((c >> 16) & 0xFF) * mScale[0]));
            int g = Math.min(255, Math.round(((c >> 8) & 0xFF) * mScale[1]));
            int b = Math.min(255, Math.round((c & 0xFF) * mScale[2]));
            px[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }
}
