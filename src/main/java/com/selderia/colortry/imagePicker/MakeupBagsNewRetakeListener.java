/*
 * Retake handler that sets the activity's captured flag to true and then calls startCapture(), so
 * the flag is already set when capture begins.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class MakeupBagsNewRetakeListener implements View.OnClickListener
     {
    	MakeupBagsNewRetakeListener(MakeupBagsNewCaptureFullActivity activity)
       {
    	   this.activity = activity;
       }

        final MakeupBagsNewCaptureFullActivity activity;

        @Override
        public void onClick(View v) {
            activity.captured = true;
            activity.startCapture();
        }
    }
