package com.selderia.colortry.util;

import android.content.Context;
import android.net.Uri;

import com.selderia.utils.common2.AppUtils;

/**
 * uri 转文件路径
 */
public class UriPathUtil {

	public static String getPath(Context context, Uri uri) {
		return AppUtils.getPathFromUri(context, uri);
	}
}
