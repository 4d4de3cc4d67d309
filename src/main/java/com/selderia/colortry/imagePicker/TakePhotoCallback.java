/*
 * Handles a photo taken on MCaptureActivity: it publishes the photo to
 * MRecPhotoActivity.sharedBitmap and saves it as takeTemp.jpg in the image cache, posting
 * PhotoReadyEvent first if a pick event is pending.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.graphics.Bitmap;

import com.selderia.colortry.R;
import com.selderia.colortry.event.PhotoReadyEvent;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.util.ImageUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

class TakePhotoCallback implements ImagePickerCallback, Serializable {

	/**
	 * 拍照完成之后的回调函数
	 */
    @Override
    public void onImagePicked(Activity activity, Bitmap bitmap, boolean openEye, Object userdata) {
        // 如有待发送的事件则发送一次，随后清除标记
        if (ColorTryConstants.pendingPickEvent){
        	EventBus.getDefault().post(new PhotoReadyEvent());
        }
        
        ColorTryConstants.pendingPickEvent = false;
        
        MRecPhotoActivity.sharedBitmap = bitmap;
        ImageUtil.saveBitmapAsJpeg(bitmap, ImageUtil.IMAGE_CACHE_DIR + "takeTemp.jpg");
        // Only the transition is set here; unlike RgbNavigateCallback, this does not finish the
        // activity.
        activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
    }
    
}
