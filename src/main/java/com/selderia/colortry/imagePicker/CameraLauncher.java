/*
 * Starts the camera page from any Activity after checking that a camera is available, and shows a
 * tip instead when one is not. The capture page gets TakePhotoCallback for shots and AlbumCallback
 * for its album button.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;

import com.selderia.colortry.R;
import com.selderia.colortry.util.CameraDialogs;
import com.selderia.colortry.util.ColorTryConstants;

/**
 * 启动拍照页面
 */
public class CameraLauncher {

	/**
	 * 开始拍照
	 */
	public void startCapture(Activity activity, boolean openEye) {
		// When no camera is available the method returns without starting anything, so no result
		// ever comes back.
		if (!CameraDialogs.isCameraAvailable()) {
			CameraDialogs.showCameraTip(activity, activity.getResources().getString(R.string.text_camera_reason));
			return;
		} else {
			Intent intent = new Intent(activity, MCaptureActivity.class);
			intent.putExtra("isOpenEye", openEye);
			intent.putExtra("captureListener", new TakePhotoCallback());
			intent.putExtra("clickAlbumListener", new AlbumCallback());
			intent.putExtra(ColorTryConstants.isFromCustomiseKey, true);
			activity.startActivityForResult(intent, 0);
			activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
		}
	}
}
