/*
 * Starts a new shot on MakeupBagsCaptureFullActivity with the dismissfaceview flag set and
 * CaptureResultCallback as listener, so the retaken photo goes to the makeup-bag crop page again.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class RetakeCaptureCallback
    implements ImagePickerCallback, Serializable
{

    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata)
    {
        // Every argument is ignored, and each call builds a fresh callback chain.
        Intent intent = new Intent(activity, MakeupBagsCaptureFullActivity.class);
        intent.putExtra("dismissfaceview", true);
        intent.putExtra("captureListener", new CaptureResultCallback());
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
