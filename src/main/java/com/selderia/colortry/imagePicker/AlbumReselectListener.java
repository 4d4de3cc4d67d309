/*
 * Serializable picker callback that ignores the bitmap it is given and opens the album screen
 * again. It passes a new CaptureResultCallback and a fixed label under the "words" key.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class AlbumReselectListener implements ImagePickerCallback, Serializable {

    @Override
    public void onImagePicked(Activity activity, Bitmap src, boolean isOpenEyes, Object words) {
        Intent intent = new Intent(activity, MPhotoAssetsActivity.class);
        CaptureResultCallback listener = new CaptureResultCallback();
        intent.putExtra("photoSelListener", listener);
        intent.putExtra("words", "重选");
        // Request code 0 means the outcome returns to the calling activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
