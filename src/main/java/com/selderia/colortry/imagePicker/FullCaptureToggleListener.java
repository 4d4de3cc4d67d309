/*
 * Flips MCaptureFullActivity between two header states, tracked by autoCapture: one shows the
 * auto, close and open buttons and hides the title and the change_camera button, and the other
 * does the reverse.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class FullCaptureToggleListener implements View.OnClickListener
     {
         FullCaptureToggleListener(MCaptureFullActivity paramCaptureFullActivity)
        {
        	activity = paramCaptureFullActivity;
        }

        final MCaptureFullActivity activity;
        
        @Override
        public void onClick(View v) {
            // Starting from false, the first click shows the three buttons and sets autoCapture to
            // true; the next click brings back the title and change_camera and sets it to false
            // again.
            if (!activity.autoCapture)
            {
            	activity.cameraViews.autoButton.setVisibility(View.VISIBLE);
            	activity.cameraViews.closeButton.setVisibility(View.VISIBLE);
            	activity.cameraViews.openButton.setVisibility(View.VISIBLE);
            	activity.cameraViews.titleContent.setVisibility(View.GONE);
        		activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
            	activity.autoCapture = true;
            }
            else
            {
            	activity.cameraViews.autoButton.setVisibility(View.GONE);
            	activity.cameraViews.closeButton.setVisibility(View.GONE);
            	activity.cameraViews.openButton.setVisibility(View.GONE);
            	activity.cameraViews.titleContent.setVisibility(View.VISIBLE);
        		activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
            	activity.autoCapture = false;
            }
        }
    }
