/*
 * Entry points that open the capture screen or the album screen from any activity. Each one puts
 * Serializable callbacks into the intent, and the opened screen uses them once a photo is taken or
 * picked. Both methods start the screen with request code 0 and the slide-in transition.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;

import com.selderia.colortry.R;
import com.selderia.colortry.util.CameraDialogs;
import com.selderia.colortry.util.ColorTryConstants;

public class CaptureNavigator {
    public void launchCapture(Activity activity) {
        // Without a usable camera, only the tip dialog with the camera reason text is shown and no
        // screen starts.
        if (!CameraDialogs.isCameraAvailable()) {
            CameraDialogs.showCameraTip(
                    activity,
                    activity.getResources().getString(R.string.text_camera_reason));
        } else {
            Intent intent = new Intent(activity, MCaptureActivity.class);
            intent.putExtra("dismissfaceview", true);
            intent.putExtra("captureListener", new CropFromAlbumCallback());
            intent.putExtra("clickAlbumListener", new ReselectAlbumCallback());
            // The extra is stored under the key from ColorTryConstants, next to the
            // dismiss-face-view flag set above.
            intent.putExtra(ColorTryConstants.cameraBackKey, true);
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
        }
    }

    public void launchAlbum(Activity activity) {
        Intent intent = new Intent(activity, MPhotoAssetsActivity.class);
        intent.putExtra("photoSelListener", new CropFromAlbumCallback());
        // The album is opened with the same fixed label that the reselect callbacks use.
        intent.putExtra("words", "重选");
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
