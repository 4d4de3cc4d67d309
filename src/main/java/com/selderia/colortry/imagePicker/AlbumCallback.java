/*
 * Opens the photo album page when the capture page's album button is used, so that a photo picked
 * there moves on to cropping through AlbumCropCallback.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class AlbumCallback implements ImagePickerCallback, Serializable {

	/**
	 * 点击选择相册之后的回调函数
	 */
    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata) {
        Intent intent = new Intent(activity, MPhotoAssetsActivity.class);
        intent.putExtra("isOpenEye", openEye );
        // The callback goes in as a Serializable extra, which is why every callback in this
        // package implements Serializable.
        intent.putExtra("photoSelListener", new AlbumCropCallback());
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
