/*
 * Opens the full-screen capture page, MCaptureFullActivity, with the dismissfaceview flag set and
 * with CaptureResultCallback set to receive the shot, which then moves on to
 * MakeupBagsCropImageFullActivity.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.content.Intent;

import com.selderia.colortry.R;

 public class CaptureLauncher
{
	public CaptureLauncher() {
	}

	/**
	 * 打开全屏拍照页面
	 */
	public void startFullCapture(Activity activity) {
		Intent intent = new Intent(activity, MCaptureFullActivity.class);
		intent.putExtra("dismissfaceview", true);
		intent.putExtra("captureListener", new CaptureResultCallback());
		activity.startActivityForResult(intent, 0);
		activity.overridePendingTransition(R.anim.right_in_activity, R.anim.left_out_activity);
	}

	public void onCancel(Activity activity) {
	}
}
