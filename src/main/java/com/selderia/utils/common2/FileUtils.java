package com.selderia.utils.common2;

import android.content.Context;
import android.os.Environment;

import com.selderia.utils.common.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	
	private static final Logger LOG = Logger.getLogger(FileUtils.class);

	/**
	 * Public and not final, so reassigning it changes every later toAssetsUrl result.
	 */
	public static String ASSETS_PREFIX = "assets://";

	public static String FILE_PREFIX = "file://";

	public static FileInputStream openInput(String path, Context context)
			throws FileNotFoundException {
		// The path is a plain file name in the app's private files directory, not a filesystem
		// path.
		return context.openFileInput(path);
	}

	public static FileOutputStream openOutput(String path, Context context)
			throws FileNotFoundException {
		// MODE_PRIVATE overwrites an existing file of that name instead of appending.
		return context.openFileOutput(path, Context.MODE_PRIVATE);
	}

	public static File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	public static File getExternalFile(String path) {
		return new File(getExternalStorageDir(), path);
	}

	public static File getFile(String path, boolean isFullPath) {
		File file;
		// For example, "logs/a.txt" with isFullPath false resolves under the external storage
		// root.
		if (isFullPath) {
			file = new File(path);
		} else {
			file = getExternalFile(path);
		}
		return file;
	}

	public static byte[] readBytes(String path, boolean isFullPath)
			throws IOException {
		File f = getFile(path, isFullPath);
		return IoUtils.readBytes(f);
	}
	
	public static String readString(String path, boolean isFullPath)
			throws IOException {
		File f = getFile(path, isFullPath);
		return IoUtils.readString(f);
	}

	public static void writeString(String path, String content, boolean isFullPath)
			throws IOException {
		File f = getFile(path, isFullPath);
		IoUtils.writeString(f, content);
	}

	public static String toAssetsUrl(String path) {
		return ASSETS_PREFIX + path;
	}

	public static String toFileUrl(String path) {
		return FILE_PREFIX + path;
	}

}
