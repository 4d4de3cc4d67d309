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
            if (!activity.overlayShown)
            {
                activity.viewHolder.overlayView.setVisibility(View.VISIBLE);
                activity.viewHolder.overlayMask.setVisibility(View.VISIBLE);
                activity.viewHolder.overlayTip.setVisibility(View.VISIBLE);
                activity.viewHolder.bottomBar.setVisibility(View.GONE);
                activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
                activity.overlayShown = true;
            }
            else
            {
                activity.viewHolder.overlayView.setVisibility(View.GONE);
                activity.viewHolder.overlayMask.setVisibility(View.GONE);
                activity.viewHolder.overlayTip.setVisibility(View.GONE);
                activity.viewHolder.bottomBar.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
                activity.overlayShown = false;
            }
        }
    }
