/*
 * Opens the capture screen only when a camera is available. It passes the open-eyes flag, a
 * RetakeListener under captureListener and a CaptureToAlbumListener under clickAlbumListener.
 * Without a camera it only shows the camera tip dialog.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;

import com.selderia.colortry.R;
import com.selderia.colortry.util.CameraDialogs;

public class EyeCaptureLauncher {

    public void launchEyeCapture(Activity activity, boolean isOpenEyes) {
        if (!CameraDialogs.isCameraAvailable()) {
            CameraDialogs.showCameraTip(
                    activity,
                    activity.getResources().getString(R.string.text_camera_reason));
        } else {
            Intent intent = new Intent(activity, MCaptureActivity.class);
            intent.putExtra("isOpenEye", isOpenEyes);
            intent.putExtra("captureListener", new RetakeListener());
            intent.putExtra("clickAlbumListener", new CaptureToAlbumListener());
            // Request code 0, followed by the same slide-in transition that the other launchers
            // use.
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
        }
    }
}
