/*
 * When run, saves the activity's bitmap to the gallery, reading the field at run time rather than
 * at construction.
 */
package com.selderia.colortry.activity;

class AvatarApplyRunnable implements Runnable {
    final UpdataAvatarActivity activity;

    AvatarApplyRunnable(UpdataAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.saveBitmapToGallery(this.activity.context, this.activity.bitmap);
    }
}
