/*
 * Takes a photo picked in the album to MCropImageActivity, whose crop result then goes to
 * SavePhotoCallback, with the eye flag carried along.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class AlbumCropCallback implements ImagePickerCallback, Serializable {

	/**
	 * 点击相册中的图片后进行裁剪的回调函数
	 */
    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata) {
        Intent intent = new Intent(activity, MCropImageActivity.class);
        // The bitmap travels through a static field instead of the intent, and it is set before
        // the crop page is started.
        MCropImageActivity.pendingBitmap = bitmap;
        intent.putExtra("cropConListener", new SavePhotoCallback());
        intent.putExtra("isOpenEye", openEye);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
    
}
