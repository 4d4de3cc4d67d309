/*
 * Click handler that dismisses the Dialog passed in together with the owning MCaptureFullActivity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Dialog;
import android.view.View;

class FullCaptureDismissListener implements View.OnClickListener
     {
         FullCaptureDismissListener(MCaptureFullActivity paramCaptureFullActivity, Dialog paramDialog)
        {
        	activity = paramCaptureFullActivity;
        	dialog = paramDialog;
        }

        final MCaptureFullActivity activity;
		final Dialog dialog;
        @Override
        public void onClick(View v) { if (dialog != null)
             {
             	dialog.dismiss();
             }
        }
    }
