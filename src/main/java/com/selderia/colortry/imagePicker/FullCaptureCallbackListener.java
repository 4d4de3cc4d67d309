/*
 * Album-button handler for MCaptureFullActivity that calls its albumListener with the openEye
 * flag, a null bitmap and null userdata.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class FullCaptureCallbackListener implements View.OnClickListener
     {
         FullCaptureCallbackListener(MCaptureFullActivity paramCaptureFullActivity)
        {
        	activity = paramCaptureFullActivity;
        }

        final MCaptureFullActivity activity;
        @Override
        public void onClick(View v)
        {
            // If no listener is set, the click does nothing.
            if (activity.albumListener != null) {
                activity.albumListener.onImagePicked(activity, null, activity.openEye, null);
            }
        }
    }
