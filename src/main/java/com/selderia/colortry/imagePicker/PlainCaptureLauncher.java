/*
 * Opens the capture screen without first checking for a camera. It passes a
 * CropFromCaptureCallback under captureListener and a ReselectPhotoCallback under
 * clickAlbumListener, with request code 0 and the slide-in transition.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;

import com.selderia.colortry.R;

public class PlainCaptureLauncher {
    public void launchPlainCapture(Activity activity) {
        Intent intent = new Intent(activity, MCaptureActivity.class);
        intent.putExtra("captureListener", new CropFromCaptureCallback());
        intent.putExtra("clickAlbumListener", new ReselectPhotoCallback());
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
