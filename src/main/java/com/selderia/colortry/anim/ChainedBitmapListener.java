/*
 * Wraps another Volley image listener so each finished load is stored in the animator and counted
 * down. On success the bitmap is kept under its request URL and the wrapped listener is told, then
 * pendingLoads drops by one and schedulePortrait runs. On error the same countdown follows the
 * wrapped listener.
 */
package com.selderia.colortry.anim;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.lang.ref.WeakReference;

class ChainedBitmapListener implements ImageLoader.ImageListener {

    final LessonAnimator owner;
    final WeakReference<LessonAnimator> ownerRef;
    final ImageLoader.ImageListener listener;

    ChainedBitmapListener(LessonAnimator owner, WeakReference<LessonAnimator> ownerRef, ImageLoader.ImageListener listener) {
        this.owner = owner;
        this.ownerRef = ownerRef;
        this.listener = listener;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        final LessonAnimator animator = ownerRef.get();
        // Volley can call onResponse at once with a null bitmap for an uncached image, so skipping
        // that call keeps one load from counting down twice.
        if (animator != null && response.getBitmap() != null) {
            animator.putBitmap(response.getRequestUrl(), response.getBitmap());
            if (listener != null) {
                listener.onResponse(response, isImmediate);
            }
            animator.pendingLoads--;
            animator.schedulePortrait();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onErrorResponse(error);
        }
        final LessonAnimator animator = ownerRef.get();
        if (animator != null) {
            animator.pendingLoads--;
            animator.schedulePortrait();
        }
    }
}
