/*
 * Stores a loaded image as the animator's closedEyeBitmap and calls layoutPortrait. A null bitmap,
 * or an animator already cleared from the weak reference, is ignored, and a failed load is only
 * logged.
 */
package com.selderia.colortry.anim;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.lang.ref.WeakReference;

class SecondBitmapListener implements ImageLoader.ImageListener {

    final LessonAnimator owner;
    final WeakReference<LessonAnimator> ownerRef;

    SecondBitmapListener(LessonAnimator owner, WeakReference<LessonAnimator> ownerRef) {
        this.owner = owner;
        this.ownerRef = ownerRef;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        final LessonAnimator animator = ownerRef.get();
        if (animator != null && response.getBitmap() != null) {
            animator.closedEyeBitmap = response.getBitmap();
            animator.layoutPortrait();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LessonAnimator.log.log(error.getMessage());
    }

}
