/*
 * Downscales a bitmap to fit a bounding box, and writes a bitmap as PNG into a new cache file,
 * returning that file's Uri.
 */
package com.selderia.colortry.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.selderia.utils.common.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与保存
 */
public class ImageCompressor {

	/**
	 * 把图片等比缩小到不超过 maxWidth x maxHeight（不放大）
	 *
	 * @param format 图片随后保存时的格式（不影响缩放）
	 * @return 缩小后的图片，不需缩小时返回原图
	 */
	public static Bitmap compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int maxWidth, int maxHeight) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Scale starts at 1 and each exceeded limit can only lower it, so images are never
		// enlarged; a limit of 0 or less is ignored. Example: 4000x3000 into 2000x2000 gives
		// min(0.5, 0.667) = 0.5, so 2000x1500.
		float scale = 1.0f;
		if (maxWidth > 0 && width > maxWidth) {
			scale = Math.min(scale, maxWidth * 1.0f / width);
		}
		if (maxHeight > 0 && height > maxHeight) {
			scale = Math.min(scale, maxHeight * 1.0f / height);
		}
		// When no scaling is needed the input object itself is returned, so recycling one recycles
		// both.
		Bitmap result = bitmap;
		if (scale < 1.0f) {
			// Math.max keeps at least 1 pixel per side, because createScaledBitmap rejects zero
			// sizes.
			int newWidth = Math.max(1, Math.round(width * scale));
			int newHeight = Math.max(1, Math.round(height * scale));
			result = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
		}
		return result;
	}

	/**
	 * 把图片以PNG格式保存到缓存目录下的新文件
	 *
	 * @return 文件的Uri，保存失败时返回null
	 */
	public static Uri saveToUri(Context context, Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Falls back to the internal cache when external storage is unavailable.
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			dir = context.getCacheDir();
		}
		File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			return Uri.fromFile(file);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			IoUtils.closeQuietly(out);
		}
	}
}
