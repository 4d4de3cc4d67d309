/*
 * Toggle handler for MCaptureActivity whose behaviour depends on closeOnToggle: when that is set,
 * the click closes the page the way the back button does; otherwise it turns an overlay on or off.
 * The overlayShown field records which state the screen is in and must stay in step with the
 * views.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class CaptureToggleListener implements View.OnClickListener
     {
    	 
    	CaptureToggleListener(MCaptureActivity paramMCaptureActivity)
        {
     	   this.activity = paramMCaptureActivity;
        }
    	
    	final MCaptureActivity activity;
    	
    	@Override
    	public void onClick(View v)
        {
            if (!activity.closeOnToggle)
            {
                // Showing the overlay hides the bottom bar and the change_camera button, so the
                // two sets never show together; the next click reverses every change.
                if (!activity.overlayShown)
                {
                    activity.cameraViews.overlayView.setVisibility(View.VISIBLE);
                    activity.cameraViews.overlayMask.setVisibility(View.VISIBLE);
                    activity.cameraViews.overlayTip.setVisibility(View.VISIBLE);
                    activity.cameraViews.bottomBar.setVisibility(View.GONE);
					activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
                    activity.overlayShown = true;
                }
                else
                {
                    activity.cameraViews.overlayView.setVisibility(View.GONE);
                    activity.cameraViews.overlayMask.setVisibility(View.GONE);
                    activity.cameraViews.overlayTip.setVisibility(View.GONE);
                    activity.cameraViews.bottomBar.setVisibility(View.VISIBLE);
						activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
                    activity.overlayShown = false;
                }
            }
            else
            {
            	activity.finish();
            	activity.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
            }
        }
    }
