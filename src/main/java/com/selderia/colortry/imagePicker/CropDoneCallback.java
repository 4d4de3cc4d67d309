/*
 * Crop-confirm callback set by CropFromCaptureCallback. It only applies the
 * right_in_activity/left_out_activity transition, does nothing with the bitmap and does not finish
 * the activity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class CropDoneCallback
    implements ImagePickerCallback, Serializable
{

    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata)
    {
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
