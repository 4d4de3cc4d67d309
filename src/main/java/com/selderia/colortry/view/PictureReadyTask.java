/*
 * A Runnable that passes a captured Bitmap to the camera view's bitmapCallback; the callback is
 * read when run() executes, so if it is null at that moment the bitmap is dropped.
 */
package com.selderia.colortry.view;

import android.graphics.Bitmap;

/**
 * 在主线程把拍好的照片交给 FaceCameraView 的 BitmapCallback
 */
class PictureReadyTask implements Runnable {

	final FaceCameraView cameraView;
	final Bitmap bitmap;

	PictureReadyTask(FaceCameraView cameraView, Bitmap bitmap) {
		this.cameraView = cameraView;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (cameraView.bitmapCallback != null) {
			cameraView.bitmapCallback.onBitmapReady(bitmap);
		}
	}
}
