/*
 * Applies a per-channel gain to a photo. The gains come from lightingScale for the chosen effect,
 * and filterBitmap applies them on the CPU.
 */
package com.selderia.dynamicmakeup.sfilter;

import android.graphics.Bitmap;

import com.selderia.dynamicmakeup.basefilter.MdjFinalFilter;

/**
 * 照片的光源效果（自然光 / 暖光 / 冷光），即相机预览的 MdjFinalFilter
 */
public class GPUImageLightEffectFilter extends MdjFinalFilter {

    /**
     * At least three gains, used for red, green and blue in that order.
     */
    private final float[] mScale;

    public GPUImageLightEffectFilter(LightingEffect effect) {
        setColor(effect);
        mScale = lightingScale(effect);
    }

    // 无 GPU 时按同样的公式逐像素计算
    @Override
    public Bitmap filterBitmap(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Each channel is scaled, rounded and capped at 255. For example, 200×1.1 = 220, but
            // 250×1.1 = 275 is capped to 255. Alpha is copied unchanged.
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
