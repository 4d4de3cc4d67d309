/*
 * Receives a shot from a full-screen capture page and opens MakeupBagsCropImageFullActivity on it.
 * The crop page's cropConListener is FinishCallback, which just finishes the activity it is given,
 * and its album button gets AlbumReselectListener.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class CaptureResultCallback implements ImagePickerCallback, Serializable {

    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata) {
        MakeupBagsCropImageFullActivity.pendingBitmap = bitmap;
        Intent intent = new Intent(activity, MakeupBagsCropImageFullActivity.class);
        intent.putExtra("cropConListener", new FinishCallback());
        intent.putExtra("clickAlbumListener", new AlbumReselectListener());
        // userdata must be a String or null; any other type throws ClassCastException here.
        intent.putExtra("words", (String) userdata);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
