/*
 * Click handler that finishes its MCaptureActivity with the default exit animation, because,
 * unlike the back handler, it overrides no transition.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class CaptureCloseListener implements View.OnClickListener
     {
    	 
    	CaptureCloseListener(MCaptureActivity paramMCaptureActivity)
        {
     	   this.activity = paramMCaptureActivity;
        }

         final MCaptureActivity activity;
        @Override
        public void onClick(View v)
        {
            activity.finish();
        }
    }
