/*
 * Flips MakeupBagsNewCaptureFullActivity between showing autoFlashButton, closeFlashButton and
 * openFlashButton and showing the title with the change_camera button, using overlayShown to
 * remember which set is visible.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class MakeupBagsNewToggleListener implements View.OnClickListener
     {
         final MakeupBagsNewCaptureFullActivity activity;

         MakeupBagsNewToggleListener(MakeupBagsNewCaptureFullActivity paramCaptureFullActivity)
        {
             activity = paramCaptureFullActivity;
        }

        @Override
        public void onClick(View v) {
            // Starting from false, a click shows the three buttons, hides the title and
            // change_camera, and sets overlayShown; the next click undoes each change and clears
            // the flag, so the two sets are never visible together.
            if (!activity.overlayShown)
            {
                activity.viewHolder.autoFlashButton.setVisibility(View.VISIBLE);
                activity.viewHolder.closeFlashButton.setVisibility(View.VISIBLE);
                activity.viewHolder.openFlashButton.setVisibility(View.VISIBLE);
                activity.viewHolder.titleContent.setVisibility(View.GONE);
                activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
                activity.overlayShown = true;
            }
            else
            {
                activity.viewHolder.autoFlashButton.setVisibility(View.GONE);
                activity.viewHolder.closeFlashButton.setVisibility(View.GONE);
                activity.viewHolder.openFlashButton.setVisibility(View.GONE);
                activity.viewHolder.titleContent.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
                activity.overlayShown = false;
            }
        }
    }
