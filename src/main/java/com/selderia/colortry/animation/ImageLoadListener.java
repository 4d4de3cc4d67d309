/*
 * Wraps a caller's listener for TutorialAnimator.loadImage. A delivered bitmap is cached under its
 * request URL and forwarded, and an error is forwarded. In both cases the animator's pending-load
 * count drops and layout is retried.
 */
package com.selderia.colortry.animation;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.lang.ref.WeakReference;

class ImageLoadListener implements ImageLoader.ImageListener {
    final TutorialAnimator owner;
    final WeakReference ref;

    final ImageLoader.ImageListener delegate;

    ImageLoadListener(TutorialAnimator owner, WeakReference ref, ImageLoader.ImageListener delegate) {
        this.owner = owner;
        this.ref = ref;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        TutorialAnimator animator = (TutorialAnimator) ref.get();
        // A response without a bitmap leaves the count unchanged, so only a real bitmap or an
        // error ends the load.
        if (animator != null && container.getBitmap() != null) {
            animator.cacheBitmap(container.getRequestUrl(), container.getBitmap());
            // The delegate runs before the count drops, so a portrait it stores is in place before
            // tryLayout can schedule the start.
            if (delegate != null)
                delegate.onResponse(container, isImmediate);
            animator.pendingLoads--;
            animator.tryLayout();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (delegate != null) {
            delegate.onErrorResponse(error);
        }
        TutorialAnimator animator = (TutorialAnimator) ref.get();
        if (animator != null) {
            animator.pendingLoads--;
            animator.tryLayout();
        }
    }
}
