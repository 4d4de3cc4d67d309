/*
 * Click handler that dismisses the Dialog passed to its constructor together with the owning
 * MCaptureActivity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Dialog;
import android.view.View;

class CaptureDismissListener implements View.OnClickListener
     {
         CaptureDismissListener(MCaptureActivity paramMCaptureActivity, Dialog paramDialog)
        {
        	activity = paramMCaptureActivity;
        	dialog = paramDialog;
        }

        final MCaptureActivity activity;
		final Dialog dialog;
		
        @Override
        public void onClick(View v) { if (dialog != null)
             {
        	 	dialog.dismiss();
             }
        }
    }
