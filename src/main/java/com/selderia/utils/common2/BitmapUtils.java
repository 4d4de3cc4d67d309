/*
 * Static bitmap helpers for decoding from assets or files, saving as PNG under external storage,
 * and scaling or cropping. The decoders return null on any IO failure and always close their
 * stream through IoUtils.closeQuietly. Cropping rounds a float region to whole pixels, sizes the
 * output as region times scale, and draws the region into a new PathCanvas bitmap.
 */
package com.selderia.utils.common2;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selderia.utils.common.IoUtils;
import com.selderia.utils.drawing.PathCanvas;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	
	public static Bitmap decodeAsset(AssetManager am, String path) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = am.open(path);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(in);
		}
		return bitmap;
	}
	
	/**
	 * With isFullPath true the path is resolved under the external storage directory by
	 * FileUtils.getFile; with false it is used as given.
	 */
	public static Bitmap decodeFile(String path, boolean isFullPath) {
		Bitmap bitmap = null;
		FileInputStream is = null;
		try {
			is = new FileInputStream(FileUtils.getFile(path, isFullPath));
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(is);
		}
		return bitmap;
	}
	
	public static void saveBitmap(Bitmap bitmap, String filePath) {
		FileOutputStream out = null;
        try {
            out = new FileOutputStream(FileUtils.getExternalFile(filePath));
            // PNG is lossless, so the quality value 100 has no effect. If the file cannot be
            // opened, only a stack trace is printed and nothing is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            IoUtils.closeQuietly(out);
        }
	}
	
	public static Bitmap scaleBitmapByRatio(Bitmap bitmap, float ratio) {
		// Sides are rounded separately, e.g. 201x100 at ratio 0.5 gives 101x50.
		int targetWidth = Math.round(bitmap.getWidth() * ratio);
		int targetHeigth = Math.round(bitmap.getHeight() * ratio);
		return resizeBitmap(bitmap, targetWidth, targetHeigth);
	}
	
	public static Bitmap resizeBitmap(Bitmap bitmap, int targetWidth, int targetHeigth) {
		// Filtering is off, so pixels are picked by nearest neighbour with no smoothing.
		return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeigth, false);
	}
	
	public static Bitmap cropAndScaleBitmap(Bitmap bitmap, RectF region, float scale) {
		// e.g. region (10.4, 20.6, 110.4, 70.6) at scale 2 gives the source rect (10, 21, 110, 71)
		// and a 200x100 destination.
		Rect imageSrc = new Rect(Math.round(region.left), Math.round(region.top), 
				Math.round(region.right), Math.round(region.bottom));
		Rect imageDst = new Rect(0, 0, 
				Math.round(region.width() * scale), Math.round(region.height() * scale));
		return drawRegion(bitmap, imageSrc, imageDst);
	}
	
	public static Bitmap drawRegion(Bitmap bitmap, Rect src, Rect dst) {
		// The output keeps the source bitmap's pixel config, and the region is stretched to fill
		// dst.
		PathCanvas canvas = new PathCanvas(dst.width(), dst.height(), bitmap.getConfig());
		canvas.drawBitmap(bitmap, src, dst, null);
		return canvas.getBitmap();
	}
	
}
