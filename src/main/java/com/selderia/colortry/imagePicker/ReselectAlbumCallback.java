/*
 * Opens the album page for a reselect; a photo chosen there goes to CropFromAlbumCallback, which
 * crops it and then moves on to RGBActivity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class ReselectAlbumCallback 
    implements ImagePickerCallback, Serializable
{

	/**
	 * 重新选择照片，选中后进入裁剪页面
	 */
    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata)
    {
        Intent intent = new Intent(activity, MPhotoAssetsActivity.class);
        intent.putExtra("photoSelListener", new CropFromAlbumCallback());
        // A fixed label is passed as "words" instead of the userdata argument, which is ignored
        // just like the bitmap.
        intent.putExtra("words", "重选");
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
