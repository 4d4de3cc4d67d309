package com.selderia.colortry.activity.dinosaur;

import android.graphics.Bitmap;

class JigSawSavePicRunnable implements Runnable {

    /**
     * Instance of enclosing class.
     */
    final JigSawActivity activity;

    /**
     * Bitmap to save.
     */
    final Bitmap bitmap;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing class.
     * @param bitmap Bitmap to save.
     */
    JigSawSavePicRunnable(JigSawActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Saves the bitmap given at construction, not one read from the activity at run time.
        activity.saveBitmapToGallery(activity.context, bitmap, 1);
    }
}
