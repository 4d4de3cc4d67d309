/*
 * File helpers: the total size of the image loader's disk cache, turning a Uri into a file path,
 * and deleting single files or whole directory trees.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;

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

	/**
	 * Recursive sum of file lengths. A missing file counts as 0, and a null directory listing adds
	 * nothing.
	 */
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

	/**
	 * uri 对应的文件路径：file uri 的路径，或媒体库的 DATA 列
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// A non-file Uri is looked up in the DATA column. The result is null when the query
		// returns no cursor or no rows.
		Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the
				// DATA column.
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	public static boolean deleteFile(String path) {
		if (path == null) {
			return false;
		}
		File file = new File(path);
		// Only regular files are deleted; a directory path returns false.
		return file.isFile() && file.delete();
	}

	/**
	 * 删除目录及其中所有文件
	 */
	public static void deleteDirectory(File dir) {
		if (dir == null || !dir.exists()) {
			return;
		}
		// Children are deleted first because File.delete fails on a non-empty directory. A plain
		// file has no listing, so it is simply deleted.
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDirectory(child);
			}
		}
		dir.delete();
	}
}
