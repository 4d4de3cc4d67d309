/*
 * One-shot layout listener that waits until the camera view has been measured, then copies its
 * width and height into the activity's previewConfig and computes the preview size from them.
 */
package com.selderia.colortry.imagePicker;

import android.view.ViewTreeObserver;

class CaptureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
     {
        CaptureLayoutListener(MCaptureActivity paramMCaptureActivity)
        {
        	activity = paramMCaptureActivity;
        }

        final MCaptureActivity activity;  

         @Override
         public void onGlobalLayout()  {
             if (activity.cameraViews == null) {
                 // Returning here leaves the listener registered, so it runs again on a later
                 // layout pass.
                 return;
             }
             activity.previewConfig.viewWidth = activity.cameraViews.cameraView.getWidth();
             activity.previewConfig.viewHeight = activity.cameraViews.cameraView.getHeight();
             activity.previewConfig.defaultSize = activity.previewConfig.currentSize = activity.previewConfig.calculateSize();

             activity.cameraViews.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
    }
