/*
 * Shutter handler for MCaptureActivity that leaves the whole capture to the activity's
 * takePicture().
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class CaptureStartListener implements View.OnClickListener
     {
    	 
    	 CaptureStartListener(MCaptureActivity paramMCaptureActivity)
         {
         	   this.activity = paramMCaptureActivity;
          }

    	final MCaptureActivity activity;
        @Override
        public void onClick(View v)
        {
            activity.takePicture();
        }
    }
