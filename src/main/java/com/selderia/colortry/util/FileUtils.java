package com.selderia.colortry.util;

import android.content.Context;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selderia.utils.common2.AppUtils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

	/**
	 * 图片缓存占用的字节数
	 */
	public static long getCacheSize(Context context) {
		return getSize(ImageLoader.getInstance().getDiskCache().getDirectory());
	}

	private static long getSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getSize(child);
			}
		}
		return size;
	}

	public static String getPathFromUri(Context context, Uri uri) {
		return AppUtils.getPathFromUri(context, uri);
	}

	public static boolean deleteFile(String path) {
		if (path == null) {
			return false;
		}
		File file = new File(path);
		return file.isFile() && file.delete();
	}

	/**
	 * 删除目录及其中所有文件
	 */
	public static void deleteDirectory(File dir) {
		if (dir == null || !dir.exists()) {
			return;
		}
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDirectory(child);
			}
		}
		dir.delete();
	}
}
