package com.selderia.colortry.imagePicker;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MakeupBagsCaptureFullActivity activity;

    PreviewLayoutListener(MakeupBagsCaptureFullActivity activity) {
        this.activity = activity;
    }

    @TargetApi(16)
    @Override
    public void onGlobalLayout() {
        activity.views.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.views.previewView.initCamera();
        activity.layoutReady = true;
    }
}
