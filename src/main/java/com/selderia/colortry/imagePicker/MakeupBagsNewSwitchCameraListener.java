/*
 * Switches MakeupBagsNewCaptureFullActivity between cameras: it picks the new id, pauses the
 * preview and leaves reopening to SwitchCameraLayoutListener on the next layout pass. Nothing
 * happens when findFrontCameraId() returns 0.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.util.ToastUtils;

class MakeupBagsNewSwitchCameraListener implements View.OnClickListener
     {
         final MakeupBagsNewCaptureFullActivity activity;

         MakeupBagsNewSwitchCameraListener(MakeupBagsNewCaptureFullActivity paramCaptureFullActivity)
        {
             activity = paramCaptureFullActivity;
        }

        @Override
        public void onClick(View v) {
            if (activity.findFrontCameraId() != 0) {
                // From id 1 it moves to the back id and shows the flash tag; from any other id it
                // moves to the front id and hides the tag.
                if (activity.cameraId == 1) {
                    activity.cameraId = activity.getBackCameraId();
                    activity.viewHolder.flashTagImage.setVisibility(View.VISIBLE);
                } else {
                    activity.cameraId = activity.findFrontCameraId();
                    activity.viewHolder.flashTagImage.setVisibility(View.INVISIBLE);
                }
                ToastUtils.logDebug("-----------mCameraID:", activity.cameraId + "");
                activity.viewHolder.previewView.pauseCamera();
                activity.viewHolder.previewView.getViewTreeObserver().addOnGlobalLayoutListener(new SwitchCameraLayoutListener(this));
            }
        }
    }
