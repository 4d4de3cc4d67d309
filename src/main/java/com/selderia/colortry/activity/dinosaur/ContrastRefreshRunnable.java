/*
 * Runnable that builds a bitmap from the activity's contrast_iv view through refreshBitmap, then
 * passes that bitmap and the activity's context to saveBitmap.
 */
package com.selderia.colortry.activity.dinosaur;

/**
 * {@link ContrastActivity} -> 保存图片Runnable
 */
class ContrastRefreshRunnable implements Runnable {

    final ContrastActivity activity;

    ContrastRefreshRunnable(ContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveBitmap(activity.context, activity.refreshBitmap(activity.contrast_iv));
    }

}
