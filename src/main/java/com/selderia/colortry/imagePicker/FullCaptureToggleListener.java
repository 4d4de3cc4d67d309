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
            if (!activity.autoCapture)
            {
            	activity.cameraViews.overlayView.setVisibility(View.VISIBLE);
            	activity.cameraViews.overlayMask.setVisibility(View.VISIBLE);
            	activity.cameraViews.overlayTip.setVisibility(View.VISIBLE);
            	activity.cameraViews.bottomBar.setVisibility(View.GONE);
        		activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
            	activity.autoCapture = true;
            }
            else
            {
            	activity.cameraViews.overlayView.setVisibility(View.GONE);
            	activity.cameraViews.overlayMask.setVisibility(View.GONE);
            	activity.cameraViews.overlayTip.setVisibility(View.GONE);
            	activity.cameraViews.bottomBar.setVisibility(View.VISIBLE);
        		activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
            	activity.autoCapture = false;
            }
        }
    }
