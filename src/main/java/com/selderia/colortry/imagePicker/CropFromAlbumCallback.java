/*
 * Second step of the album reselect path: it opens MCropImageActivity on the chosen bitmap with
 * RgbNavigateCallback as the crop listener, so a confirmed crop leads to RGBActivity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selderia.colortry.R;

import java.io.Serializable;

class CropFromAlbumCallback
    implements ImagePickerCallback, Serializable
{

	/**
	 * 相册选择照片后进入裁剪页面的回调函数，点击"重选"后亦是通过此回调函数进入裁剪页面
	 */
    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata)
    {
        MCropImageActivity.pendingBitmap = bitmap;
        Intent intent = new Intent(activity, MCropImageActivity.class);
        intent.putExtra("cropConListener", new RgbNavigateCallback());
        // Passes userdata on as the "words" extra, so it must be a String or null.
        intent.putExtra("words", (String)userdata);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
}
