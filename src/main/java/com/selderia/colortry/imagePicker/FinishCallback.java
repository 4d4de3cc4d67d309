/*
 * Callback that finishes the activity handed to it and ignores the bitmap, the eye flag and
 * userdata.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.Serializable;

class FinishCallback
    implements ImagePickerCallback, Serializable
{

    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata)
    {
        activity.finish();
    }
}
