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
            activity.viewHolder.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.viewHolder.cameraView.openCamera(activity.cameraId);
            activity.previewReady = true;
        }
    }
