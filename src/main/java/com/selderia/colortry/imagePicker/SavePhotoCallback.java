/*
 * Stores the cropped bitmap for MRecPhotoActivity and writes it to takeTemp.jpg in the image cache
 * directory, first notifying PhotoReadyEvent subscribers once if an event is pending.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selderia.colortry.event.PhotoReadyEvent;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ImageUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

class SavePhotoCallback implements ImagePickerCallback, Serializable{

	/**
	 * 返回裁剪过后的图片的回调函数
	 */
    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata) {
    	// 如有待发送的事件则发送一次，随后清除标记
    	if (ColorTryConstants.pendingPickEvent){
    		EventBus.getDefault().post(new PhotoReadyEvent());
       }
    	
    	// The event goes out before sharedBitmap and the file are updated. TakePhotoCallback
    	// writes to the same file name, so each save replaces the last one.
    	ColorTryConstants.pendingPickEvent = false;
    	
        MRecPhotoActivity.sharedBitmap = bitmap;
        ImageUtil.saveBitmapAsJpeg(bitmap, ImageUtil.IMAGE_CACHE_DIR+"takeTemp.jpg");
    }
}
