package com.selderia.colortry.imagePicker;

import android.graphics.Bitmap;

import com.selderia.colortry.view.render.FilterRenderer;

/**
 * 拍照完成：把照片交给拍照回调
 */
class CaptureImageListener implements FilterRenderer.BitmapCallback {
	final MCaptureActivity activity;

	CaptureImageListener(MCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapReady(Bitmap bm) {
		if (bm != null && activity.captureListener != null) {
			activity.captureListener.onImagePicked(activity, bm, activity.openEye, null);
		}
	}
}
