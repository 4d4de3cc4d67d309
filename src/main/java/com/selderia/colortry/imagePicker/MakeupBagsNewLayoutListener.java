/*
 * One-shot layout listener that opens the camera for MakeupBagsNewCaptureFullActivity, with its
 * current cameraId, once the preview view has been laid out.
 */
package com.selderia.colortry.imagePicker;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

class MakeupBagsNewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
     {
         final MakeupBagsNewCaptureFullActivity activity;

         MakeupBagsNewLayoutListener(MakeupBagsNewCaptureFullActivity paramCaptureFullActivity)
        {
             activity = paramCaptureFullActivity;
        }

        @Override
        @TargetApi(16)
         public void onGlobalLayout() {
            // Unregistering first keeps later layouts from opening the camera again, and
            // previewReady is set only after openCamera has been called.
            activity.viewHolder.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.viewHolder.previewView.openCamera(activity.cameraId);
            activity.previewReady = true;
        }
    }
