/*
 * Holds the current open-screen ad as a singleton. On creation it restores the last ad from shared
 * preferences and at once requests a fresh one. AdDataCallback writes that reply back to prefs and
 * the image disk cache. In-memory adData is set only here, so a newly fetched ad shows up the next
 * time the singleton is built. The context is held weakly, and the callback clears that reference.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.text.TextUtils;

import com.selderia.colortry.beans.OpenAdvertisingData;
import com.selderia.colortry.network.RequestManager;
import com.selderia.colortry.network.advertising.OpenAdvertisingRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

public class OpenAdCache {
	public static final String AD_DATA_STRING = "AdDataString";

	/**
	 * Held weakly so that the singleton does not keep an Activity alive.
	 */
	WeakReference<Context> contextRef;
	OpenAdvertisingData adData;

	private OpenAdCache(Context context) {
		this.contextRef = new WeakReference<Context>(context);
		// Defaults to an empty ad when prefs hold nothing; deserialize can still set it to null if
		// the stored text cannot be read.
		this.adData = new OpenAdvertisingData();

		try {
			String adDataStr = SharedPrefs.getString(context,
					AD_DATA_STRING, null);

			if (!TextUtils.isEmpty(adDataStr)) {
				this.adData = (OpenAdvertisingData) SharedPrefs
						.deserialize(adDataStr);
			}
		} catch (Exception e) {
		}

		// If the context has already been collected, no request is sent.
		requestAd();
	}

	private static OpenAdCache instance;
	/**
	 * Only the context of the first call is used; later contexts are ignored.
	 */
	public static OpenAdCache getInstance(Context context) {
		if (instance == null) {
			instance = new OpenAdCache(context);
		}
		return instance;
	}

	/**
	 * True only when an ad with an Id exists and its image is on disk. Otherwise it starts loading
	 * the image and returns false, so a later call may return true.
	 */
	public boolean isImageCached() {
		boolean imageCached = false;

		try {
			if (adData != null && adData.Id != null) {
				String imgUrl = adData.getImageUrl();

				if (ImageLoader.getInstance().getDiskCache()
						.get(imgUrl) != null) {
					imageCached = true;
				} else {
					loadImage(adData);
				}
			}
		} catch (Exception e) {
		}
		return imageCached;
	}

	public final OpenAdvertisingData getAdData() {
		return adData;
	}
	void loadImage(OpenAdvertisingData adData) {
		// loadImageSync blocks until the download finishes; the bitmap is discarded, and only the
		// caching side effect matters.
		ImageLoader.getInstance().loadImageSync(adData.getImageUrl());
	}

	private void requestAd() {
		Context context = this.contextRef.get();
		if (context != null) {
			SharedPrefs.getUserId(context);
			int width = ScreenUtil.getScreenWidth(context);
			int height = ScreenUtil.getScreenHeight(context);

			// The request carries the screen size in pixels.
			OpenAdvertisingRequest request = new OpenAdvertisingRequest(
					width, height);
			RequestManager.getInstance(context).sendRequest(request,
					new AdDataCallback(this));
		}
	}
}
