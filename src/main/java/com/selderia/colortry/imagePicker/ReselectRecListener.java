/*
 * Serializable callback that stores the picked bitmap in MRecPhotoActivity's static sharedBitmap
 * field. It then opens that screen with the open-eyes flag and a fixed label under the textWords
 * key.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class ReselectRecListener implements ImagePickerCallback, Serializable {
    @Override
    public void onImagePicked(final Activity activity, Bitmap src, boolean isOpenEyes, Object words) {
        // Stored before the activity starts, so the new screen can read it when it is created.
        MRecPhotoActivity.sharedBitmap = src;
        Intent intent = new Intent(activity, MRecPhotoActivity.class);
        intent.putExtra("isOpenEye", isOpenEyes);
        intent.putExtra("textWords", "重选");
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
