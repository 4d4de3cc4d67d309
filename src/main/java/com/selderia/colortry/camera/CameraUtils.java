/*
 * Chooses the default Camera flash mode string based on whether the device reports a camera flash
 * feature.
 */
package com.selderia.colortry.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * 相机工具类
 */
public class CameraUtils {

	/**
	 * 默认的闪光灯模式：设备有闪光灯时为自动，否则为关闭
	 */
	@SuppressWarnings("deprecation")
	public static String getFlashMode(Context context) {
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			return Camera.Parameters.FLASH_MODE_AUTO;
		}
		return Camera.Parameters.FLASH_MODE_OFF;
	}
}
