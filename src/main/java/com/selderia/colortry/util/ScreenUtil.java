/*
 * Static helpers that read values from a Context or the platform: display size in pixels,
 * status-bar height, app and system version, manifest meta-data, the channel key, the Android ID,
 * and whether WeChat is installed (checked through ShareManager). Nothing is cached; each call
 * reads fresh values.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.selderia.utils.common2.AppUtils;

/**
 * 屏幕、设备及应用信息
 */
public class ScreenUtil {

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static int dip2px(Context context, float dpValue) {
		return DensityUtil2.dip2px(context, dpValue);
	}

	/**
	 * 状态栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		// The dimension is looked up by name in the android package; an id of 0 means the platform
		// defines none, so the method returns 0 instead of throwing.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			return context.getResources().getDimensionPixelSize(resourceId);
		}
		return 0;
	}

	public static String getVersionName(Context context) {
		return AppUtils.getAppVersion(context);
	}

	/**
	 * 系统版本，例如 "6.0"
	 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getSdcardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * AndroidManifest 中 application 的 meta-data
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			// An absent key or a null value yields null; any other value, such as an integer 12,
			// comes back through String.valueOf as "12".
			if (metaData != null && metaData.get(key) != null) {
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A NameNotFoundException is caught, so callers see null both for a missing key and for a
		// failed lookup.
		return null;
	}

	/**
	 * 渠道号
	 */
	public static String getChannel(Context context) {
		return getMetaData(context, "UMENG_CHANNEL");
	}

	/**
	 * 设备唯一标识
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A null ANDROID_ID becomes an empty string, so callers can compare or concatenate without
		// a null check.
		return id == null ? "" : id;
	}

	public static boolean isWeChatInstalled(Context context) {
		return ShareManager.getInstance().getWXApi(context).isWXAppInstalled();
	}
}
