package com.selderia.colortry.util;

import android.content.Context;

import com.selderia.utils.common2.FileUtils;

/**
 * 尺寸换算
 */
public class DensityUtil2 {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		return ActivityStack.dpToPx(context, dpValue);
	}

	/**
	 * 本地图片路径转为图片加载用的 uri
	 */
	public static String toImageUri(String path) {
		return FileUtils.toFileUrl(path);
	}
}
