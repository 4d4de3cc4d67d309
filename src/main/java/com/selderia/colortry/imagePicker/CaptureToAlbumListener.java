/*
 * Serializable callback that ignores the bitmap it receives and opens the album screen. It
 * forwards the open-eyes flag and a CropLaunchListener, so a picture chosen there is passed to the
 * crop screen.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class CaptureToAlbumListener implements ImagePickerCallback, Serializable {
    @Override
    public void onImagePicked(Activity activity, Bitmap src, boolean isOpenEyes, Object words) {
        Intent intent = new Intent(activity, MPhotoAssetsActivity.class);
        intent.putExtra("isOpenEye", isOpenEyes);
        intent.putExtra("photoSelListener", new CropLaunchListener());
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
