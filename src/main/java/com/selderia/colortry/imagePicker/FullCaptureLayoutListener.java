/*
 * One-shot layout listener that starts the camera preview of MCaptureFullActivity once the preview
 * view has been laid out, then marks previewReady.
 */
package com.selderia.colortry.imagePicker;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

class FullCaptureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
     {
    	FullCaptureLayoutListener(MCaptureFullActivity paramCaptureFullActivity)
       {
    		activity = paramCaptureFullActivity;
       }

    	final MCaptureFullActivity activity;
    	
    	@Override
    	@TargetApi(16)
		public void onGlobalLayout() {
            // Removing the listener first keeps later layout passes from restarting the preview;
            // this call needs API 16.
            activity.cameraViews.preview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.cameraViews.preview.startPreview();
            activity.previewReady = true;
        }
    }
