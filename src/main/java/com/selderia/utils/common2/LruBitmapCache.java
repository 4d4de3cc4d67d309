/*
 * Volley image cache on top of an LRU map whose size and limit are counted in kilobytes of pixel
 * data. By default it may use an eighth of the maximum heap. getScaledBitmap serves a width-scaled
 * copy: when none is cached, it scales the cached original entry and stores the result under a key
 * that includes the width.
 */
package com.selderia.utils.common2;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	
	private static final Logger LOG = Logger.getLogger(LruBitmapCache.class);

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSizeKb(key, value);
	}
	
	public static int defaultCacheSize() {
		// e.g. a 256 MB max heap gives 262144 KB / 8 = 32768 KB.
		return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
	}

	public LruBitmapCache() {
		this(defaultCacheSize());
	}

	public LruBitmapCache(int maxSize) {
		super(maxSize);
	}
	
	protected int bitmapSizeKb(String key, Bitmap value) {
		// e.g. 100x100 ARGB_8888 is 400 row bytes * 100 rows = 40000 bytes, or 39 KB. Bitmaps
		// under 1 KB count as 0 after integer division.
		return value.getRowBytes() * value.getHeight() / 1024;
	}
	
	@Override
	public Bitmap getBitmap(String url) {
		LOG.debug("getBitmap " + get(url) + " " + url);
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		LOG.debug("putBitmap " + bitmap + " " + url);
		put(url, bitmap);
	}
	
	/**
	 * Returns null when neither the scaled copy nor the original, keyed with width and height 0
	 * and CENTER_INSIDE, is cached.
	 */
	public Bitmap getScaledBitmap(String url, int width) {
		Bitmap bitmap = null;
		String cacheKey = buildKey(url, width, 0, ImageView.ScaleType.CENTER_INSIDE);
		bitmap = getBitmap(cacheKey);
		if (bitmap == null) {
			String originKey = buildKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
			Bitmap origin = getBitmap(originKey);
			if (origin != null) {
				// Keeps the aspect ratio, e.g. an 800x600 original at width 400 gives height
				// round(600 * 400 / 800) = 300.
				int height = Math.round(origin.getHeight() * width * 1.0f / origin.getWidth());
				bitmap = Bitmap.createScaledBitmap(origin, width, height, false);
				putBitmap(cacheKey, bitmap);
			}
		}
		return bitmap;
	}
	
	private static String buildKey(String url, int width, int height, ImageView.ScaleType scaleType) {
	    // Keys look like "#W400#H0#S" + scale type ordinal + url, so the same URL at different
	    // widths gets separate entries.
	    return new StringBuilder(url.length() + 12).append("#W")
	            .append(width).append("#H").append(height).append("#S")
	            .append(scaleType.ordinal()).append(url).toString();
	}
	
}
