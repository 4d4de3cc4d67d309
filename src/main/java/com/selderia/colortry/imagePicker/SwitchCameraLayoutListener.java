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
        	 parent.activity.viewHolder.cameraView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        	 parent.activity.viewHolder.cameraView.openCamera(parent.activity.cameraId);
            parent.activity.previewReady = true;
        }
    }
