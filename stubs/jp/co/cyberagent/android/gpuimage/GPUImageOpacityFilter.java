/*
 * Stand-in for GPUImage 1.x GPUImageOpacityFilter (ProGuard name "bp"; a(float) = setOpacity).
 * The Java pixel path keeps each pixel's colour and multiplies its alpha by the opacity.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageOpacityFilter extends GPUImageFilter {
    private float mOpacity = 1.0f;

    /**
     * Stores only; the library also sets the shader's opacity uniform.
     */
    public void setOpacity(final float opacity) {
        mOpacity = opacity;
    }

    @Override
    public Bitmap filterBitmap(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        float opacity = Math.max(0f, Math.min(1f, mOpacity));
        for (int i = 0; i < px.length; i++) {
            int alpha = Math.round((px[i] >>> 24) * opacity);
            px[i] = alpha == 0 ? 0 : (alpha << 24) | (px[i] & 0xFFFFFF);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }
}
