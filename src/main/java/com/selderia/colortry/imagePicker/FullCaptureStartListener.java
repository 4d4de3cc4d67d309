/*
 * Shutter handler for MCaptureFullActivity that sets captureTriggered before calling
 * setupPreviewCallback(), so the flag is already true when the preview callback is installed.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class FullCaptureStartListener implements View.OnClickListener
     {
    	FullCaptureStartListener(MCaptureFullActivity paramCaptureFullActivity)
        {
     	  activity = paramCaptureFullActivity;
        }

         final MCaptureFullActivity activity;
         
         @Override
         public void onClick(View v) {
        	activity.captureTriggered = true;
        	activity.setupPreviewCallback();
        }
    }
