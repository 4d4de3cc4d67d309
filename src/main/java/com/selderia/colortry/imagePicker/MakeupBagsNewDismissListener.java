/*
 * Click handler that dismisses the Dialog given to it together with its
 * MakeupBagsNewCaptureFullActivity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Dialog;
import android.view.View;

class MakeupBagsNewDismissListener implements View.OnClickListener
     {
         final MakeupBagsNewCaptureFullActivity activity;
         final Dialog dialog;

         MakeupBagsNewDismissListener(MakeupBagsNewCaptureFullActivity paramCaptureFullActivity, Dialog paramDialog)
        {
             activity = paramCaptureFullActivity;
             dialog = paramDialog;
        }

        @Override
        public void onClick(View v) { if (dialog != null)
             {
                 dialog.dismiss();
             }
        }
    }
