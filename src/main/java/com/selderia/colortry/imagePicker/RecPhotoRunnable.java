/*
 * Runnable that passes the activity and its photo field to MRecPhotoActivity.handlePhoto.
 */
package com.selderia.colortry.imagePicker;

class RecPhotoRunnable implements Runnable {
    final MRecPhotoActivity activity;

    RecPhotoRunnable(MRecPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The photo field is read when the runnable runs, not when it is constructed.
        MRecPhotoActivity.handlePhoto(activity, activity.photo);
    }
}
