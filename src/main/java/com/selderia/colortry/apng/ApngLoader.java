/*
 * Loads PNG or APNG bytes from an asset or a file path and shows them on an ImageView as an
 * ApngAnimation. displayApng reads the whole stream into memory and decodes on the calling thread
 * before setting the drawable. Playback starts only if the config asks for it.
 */
package com.selderia.colortry.apng;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 APNG 图片（"assets://路径" 或文件路径）显示到 ImageView 上并播放
 */
public class ApngLoader {

	private static final String ASSETS_SCHEME = "assets://";
	private static ApngLoader instance;

	/** 播放参数：播放次数（0 为无限循环），是否自动开始 */
	public static class LoadConfig {
		/**
		 * run() only stops for positive counts, so any value of 0 or less loops forever.
		 */
		public final int numPlays;
		public final boolean autoPlay;

		public LoadConfig(int numPlays, boolean autoPlay) {
			this.numPlays = numPlays;
			this.autoPlay = autoPlay;
		}
	}

	public static synchronized ApngLoader getInstance() {
		if (instance == null) {
			instance = new ApngLoader();
		}
		return instance;
	}

	public void displayApng(String uri, ImageView imageView, LoadConfig config) {
		InputStream in = null;
		try {
			in = open(imageView.getContext(), uri);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			ApngAnimation animation = new ApngAnimation(bytes.toByteArray(), config.numPlays);
			imageView.setImageDrawable(animation);
			if (config.autoPlay) {
				animation.start();
			}
		} catch (IOException e) {
			// Opening, reading or decoding failures only log a warning; the view keeps its
			// previous drawable.
			Log.w("ApngLoader", "cannot load " + uri, e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	private InputStream open(Context context, String uri) throws IOException {
		if (uri.startsWith(ASSETS_SCHEME)) {
			return context.getAssets().open(uri.substring(ASSETS_SCHEME.length()));
		}
		return new FileInputStream(uri);
	}
}
