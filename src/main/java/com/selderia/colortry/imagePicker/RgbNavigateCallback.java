/*
 * Last step after cropping on the album path: it opens RGBActivity, hands it the cropped bitmap
 * through a static field and finishes the current activity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.RGBActivity;

import java.io.Serializable;

class RgbNavigateCallback implements ImagePickerCallback, Serializable {

    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata) {
        // The page is started without asking for a result, so nothing comes back to this activity,
        // which finishes right after.
        activity.startActivity(new Intent(activity, RGBActivity.class));
        RGBActivity.pendingBitmap = bitmap;
        
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
        activity.finish();
    }
}
