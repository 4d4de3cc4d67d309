/*
 * Turns a Uri into a path string by passing both arguments straight to FileUtils.getPathFromUri.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.net.Uri;

/**
 * uri 转文件路径
 */
public class UriPathUtil {

	public static String getPath(Context context, Uri uri) {
		return FileUtils.getPathFromUri(context, uri);
	}
}
