/*
 * Camera-switch handler for MCaptureActivity that calls switchCamera() only when
 * findFrontCameraId() returns a non-zero id; when it returns zero, the click does nothing.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class CaptureSwitchListener implements View.OnClickListener
     {
    	 
    	CaptureSwitchListener(MCaptureActivity paramMCaptureActivity)
        {
     	   this.activity = paramMCaptureActivity;
        }
    	
    	final MCaptureActivity activity;
    	@Override
    	public void onClick(View v)
        {
            if (activity.findFrontCameraId() != 0) {
                activity.switchCamera();
            }
        }
    }
