/*
 * Reads, resizes, rotates and saves Android bitmaps, and builds image-loader display options for
 * local pictures. The file decoders first read only the bounds, choose an inSampleSize from them,
 * then decode for real, so a large file is never decoded at full size. loadOrientedBitmap caps the
 * pixel count through computeSampleSizePow2 and then turns the image upright by its EXIF
 * orientation.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Environment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.selderia.utils.common.IoUtils;
import com.selderia.utils.common2.BitmapUtils;
import com.selderia.utils.common2.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的读取、缩放与保存
 */
public class ImageUtil {

	/** 应用图片目录 */
	public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/com.selderia.makeup/image/";
	/** 临时图片缓存目录 */
	public static final String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/com.selderia.makeup/cache/";

	/** 本地图片的显示参数 */
	public static DisplayImageOptions displayOptions = ImageLoaderUtils.cacheOptions;

	/** 读取本地大图时的最大像素数 */
	private static final int MAX_PIXELS = 1920 * 1920;

	public static DisplayImageOptions createDisplayOptions(Drawable placeholder) {
		// One placeholder serves for loading, for an empty URI and for failure, and results are
		// cached in memory and on disk.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder)
				.showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}

	public static String toFileUrl(String path) {
		return FileUtils.toFileUrl(path);
	}

	/**
	 * 以JPEG格式保存图片
	 */
	public static boolean saveBitmapAsJpeg(Bitmap bitmap, String path) {
		if (bitmap == null || path == null) {
			return false;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		// The result of mkdirs is not checked, so a directory that cannot be made shows up as the
		// stream constructor throwing and the method returning false.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100 keeps the most detail; the return value is compress's own success flag,
			// and the finally block closes the stream on every path.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			IoUtils.closeQuietly(out);
		}
	}

	public static Bitmap scaleBitmapTo(Bitmap bitmap, int width, int height) {
		return BitmapUtils.resizeBitmap(bitmap, width, height);
	}

	/**
	 * 按比例缩放，总是返回新的图片（调用者会回收原图）
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
		Bitmap scaled = BitmapUtils.scaleBitmapByRatio(bitmap, ratio);
		// When the helper hands back the same instance, a mutable copy is returned instead, so the
		// caller can recycle the original without losing the result.
		return scaled != bitmap ? scaled : bitmap.copy(bitmap.getConfig(), true);
	}

	public static Bitmap decodeFile(String path) {
		return BitmapUtils.decodeFile(path, true);
	}

	public static Bitmap loadAssetBitmap(Context context, String path) {
		return BitmapUtils.decodeAsset(context.getAssets(), path);
	}

	/**
	 * 按指定高度读取图片
	 */
	public static Bitmap decodeFileScaledByHeight(String path, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A file that cannot be read leaves outHeight at zero or below, and a target height of
		// zero or below would make the sample size meaningless, so both give null.
		if (options.outHeight <= 0 || height <= 0) {
			return null;
		}
		options.inJustDecodeBounds = false;
		// Integer division keeps the decoded height at or above the target: a height of 3000 with
		// a target of 800 gives a sample of 3, and a target taller than the source gives 1.
		options.inSampleSize = Math.max(1, options.outHeight / height);
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap.getHeight() <= height) {
			return bitmap;
		}
		// Width keeps the aspect ratio: a decoded 1333x1000 bitmap with a target of 800 gives
		// round(1333*800/1000) = 1066, so the result is 1066x800.
		int width = Math.round(bitmap.getWidth() * (float) height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * 读取本地图片，并按照EXIF方向信息旋转为正向
	 */
	public static Bitmap loadOrientedBitmap(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A 4000x3000 photo needs a sample of 2 to stay within MAX_PIXELS, so it is decoded at
		// about 2000x1500.
		options.inSampleSize = computeSampleSizePow2(options, -1, MAX_PIXELS);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			// Only the three pure rotations are handled; a normal, absent, mirrored or unreadable
			// orientation leaves degree at 0, and the bitmap is returned as decoded.
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
		}
		if (degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// createBitmap can return its source, so the decoded bitmap is recycled only when a new
		// one came back.
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}

	/**
	 * 计算采样率（2的幂）：总像素不超过 maxNumOfPixels（-1 表示不限制）
	 */
	public static int computeSampleSizePow2(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// initialSize is the linear factor that brings w*h down to maxNumOfPixels, and -1 skips
		// the cap.
		int initialSize = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int roundedSize = 1;
		// Rounds up to a power of two: 8000x6000 against 1920*1920 gives sqrt(13.02) = 3.61,
		// ceiling 4, which is already a power of two, while a factor of 3 would become 4.
		while (roundedSize < initialSize) {
			roundedSize <<= 1;
		}
		return roundedSize;
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// The drawable's own bitmap is returned, not a copy, so recycling it also affects the
			// drawable.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables without an intrinsic size report -1, so each side is clamped to at least one
		// pixel, and setBounds below leaves the drawable's bounds changed after the call.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 把drawable画成边长为size的正方形图片
	 */
	public static Bitmap drawableToSquareBitmap(Drawable drawable, int size) {
		// A size of zero or below becomes 1, and the drawable is stretched to fill the square
		// whatever its own aspect ratio.
		int side = Math.max(1, size);
		Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, side, side);
		drawable.draw(canvas);
		return bitmap;
	}
}
