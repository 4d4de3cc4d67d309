/*
 * One-shot layout listener. On the first global layout it unregisters itself, starts the camera
 * view's preview and sets the activity's layoutReady flag.
 */
package com.selderia.colortry.imagePicker;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MakeupBagsCaptureFullActivity activity;

    PreviewLayoutListener(MakeupBagsCaptureFullActivity activity) {
        this.activity = activity;
    }

    /**
     * removeOnGlobalLayoutListener exists only from API level 16 onward.
     */
    @TargetApi(16)
    @Override
    public void onGlobalLayout() {
        // Unregistering first keeps later layout passes from starting the preview again.
        activity.views.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.views.cameraView.startPreview();
        activity.layoutReady = true;
    }
}
