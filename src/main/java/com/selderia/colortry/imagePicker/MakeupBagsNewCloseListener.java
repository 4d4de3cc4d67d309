/*
 * Close handler for MakeupBagsNewCaptureFullActivity that finishes it with the
 * right_out_activity/left_in_activity exit pair, the reverse of the pair the launching callbacks
 * use.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class MakeupBagsNewCloseListener implements View.OnClickListener
     {
         final MakeupBagsNewCaptureFullActivity activity;

         MakeupBagsNewCloseListener(MakeupBagsNewCaptureFullActivity paramCaptureFullActivity)
        {
             activity = paramCaptureFullActivity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
            activity.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
        }
    }
