/*
 * Close handler for MCaptureFullActivity that finishes it and replaces the default exit animation
 * with right_out_activity/left_in_activity. overridePendingTransition has to come right after
 * finish() to take effect.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class FullCaptureCloseListener implements View.OnClickListener
     {
         FullCaptureCloseListener(MCaptureFullActivity paramCaptureFullActivity)
        {
        	activity = paramCaptureFullActivity;
        }

        final MCaptureFullActivity activity;
        @Override
        public void onClick(View v) {
        	activity.finish();
        	activity.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
        }
    }
