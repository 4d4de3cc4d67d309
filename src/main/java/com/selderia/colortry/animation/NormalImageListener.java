/*
 * Stores the normal portrait when it loads and asks the animator to lay it out, and only logs
 * errors. It runs as the delegate of an ImageLoadListener, which keeps the cache and the
 * pending-load count.
 */
package com.selderia.colortry.animation;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.lang.ref.WeakReference;

class NormalImageListener implements ImageLoader.ImageListener {
    final TutorialAnimator owner;
    final WeakReference ref;

    NormalImageListener(TutorialAnimator owner, WeakReference ref) {
        this.owner = owner;
        this.ref = ref;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        TutorialAnimator animator = (TutorialAnimator) ref.get();
        // Responses without a bitmap are ignored, and so is a reply that arrives after the
        // animator has been released.
        if (animator != null && container.getBitmap() != null) {
            animator.normalBitmap = container.getBitmap();
            animator.placeBitmap();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TutorialAnimator.log.debug(error.getMessage());
    }
}
