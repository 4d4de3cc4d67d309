/*
 * Album-button handler for MCaptureActivity that hands control to the activity's albumListener,
 * passing no bitmap and no userdata, only the activity's openEye flag.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class CaptureCallbackListener implements View.OnClickListener
     {
    	 
    	 CaptureCallbackListener(MCaptureActivity paramMCaptureActivity)
         {
         	   this.activity = paramMCaptureActivity;
          }

    	final MCaptureActivity activity;
        @Override
        public void onClick(View v)
        {
            // If no listener is set, the click does nothing.
            if (activity.albumListener != null) {
                activity.albumListener.onImagePicked(activity, null, activity.openEye, null);
            }
        }
    }
