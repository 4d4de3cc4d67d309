/*
 * Robolectric shadow standing in for the native library (libmtfilter) behind com.selderia.jni.MeiyanFilter, which
 * cannot be had on the JVM. Skin smoothing in place: each skin-coloured pixel of a mutable bitmap is mixed with the
 * mean of its 3x3 neighbourhood by the strength para3 (0..1). Register with instrumentedPackages "com.selderia.jni".
 */
package com.selderia.jni.shadows;

import android.graphics.Bitmap;

import com.meitu.core.facedetect.SkinFaceRule;
import com.selderia.jni.MeiyanFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = MeiyanFilter.class, isInAndroidSdk = false)
public class ShadowMeiyanFilter {

    @Implementation
    protected static boolean nativeSkinDenoise(Bitmap bitmap, int para1, int para2, float para3, float para4, boolean para5) {
        if (bitmap == null || !bitmap.isMutable()) {
            return false;
        }
        float k = Math.max(0f, Math.min(1f, para3));
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] dst = src.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int c = src[y * w + x];
                if (!SkinFaceRule.isSkin(c)) {
                    continue;
                }
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                int sr = 0, sg = 0, sb = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int n = src[(y + dy) * w + x + dx];
                        sr += (n >> 16) & 0xFF;
                        sg += (n >> 8) & 0xFF;
                        sb += n & 0xFF;
                    }
                }
                r = Math.round(r + (sr / 9f - r) * k);
                g = Math.round(g + (sg / 9f - g) * k);
                b = Math.round(b + (sb / 9f - b) * k);
                dst[y * w + x] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
            }
        }
        bitmap.setPixels(dst, 0, w, 0, 0, w, h);
        return true;
    }
}
