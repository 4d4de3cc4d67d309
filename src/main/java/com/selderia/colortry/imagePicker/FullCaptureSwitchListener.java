/*
 * Switches MCaptureFullActivity between cameras when findFrontCameraId() returns a non-zero id,
 * then restarts the camera with the new id.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class FullCaptureSwitchListener implements View.OnClickListener
     {
         FullCaptureSwitchListener(MCaptureFullActivity paramCaptureFullActivity)
        {
        	activity = paramCaptureFullActivity;
        }

        final MCaptureFullActivity activity;
        @Override
        public void onClick(View v)
        {
            if (activity.findFrontCameraId() != 0) {
                // From id 1 it picks the default id and shows the flash tag; from any other id,
                // such as 0, it picks findFrontCameraId() and hides the tag.
                if (activity.cameraId == 1) {
                    activity.cameraId = activity.getDefaultCameraId();
                    activity.cameraViews.flashTagImage.setVisibility(View.VISIBLE);
                } else {
                    activity.cameraId = activity.findFrontCameraId();
                    activity.cameraViews.flashTagImage.setVisibility(View.INVISIBLE);
                }
                activity.restartCamera();
            }
        }
    }
