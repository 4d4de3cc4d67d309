/*
 * One-shot layout listener added by MakeupBagsNewSwitchCameraListener after it pauses the preview;
 * on the next layout it reopens the camera with the cameraId the switch chose and sets
 * previewReady.
 */
package com.selderia.colortry.imagePicker;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;

class SwitchCameraLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
     {
         final MakeupBagsNewSwitchCameraListener parent;

         SwitchCameraLayoutListener(MakeupBagsNewSwitchCameraListener switchListener)
        {
        	parent = switchListener;
        }

        @Override
        @TargetApi(16)
         public void onGlobalLayout() {
        	 // It reaches the activity through the switch listener's field, and removing itself
        	 // first keeps one switch from reopening the camera more than once.
        	 parent.activity.viewHolder.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        	 parent.activity.viewHolder.previewView.openCamera(parent.activity.cameraId);
            parent.activity.previewReady = true;
        }
    }
