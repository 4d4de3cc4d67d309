/*
 * Click handler for the camera-switch button. When the activity's default camera id is not 0, it
 * flips the camera id, shows the flash toggle only after switching to the back camera, logs the
 * new id and restarts the camera.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.util.ToastUtils;

class CameraSwitchListener implements View.OnClickListener {
    final MakeupBagsCaptureFullActivity activity;

    CameraSwitchListener(MakeupBagsCaptureFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A default id of 0 leaves the click without effect.
        if (activity.getDefaultCameraId() != 0) {
            // Current id 1 switches to the back id; any other id switches to the default id.
            if (activity.cameraId == 1) {
                activity.cameraId = activity.getBackCameraId();
                activity.views.flashTagImage.setVisibility(View.VISIBLE);
            } else {
                activity.cameraId = activity.getDefaultCameraId();
                activity.views.flashTagImage.setVisibility(View.INVISIBLE);
            }
            ToastUtils.logDebug("-----------mCameraID:", activity.cameraId+"");
            activity.restartCamera();
        }
    }
}
