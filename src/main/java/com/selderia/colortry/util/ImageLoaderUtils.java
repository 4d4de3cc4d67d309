/*
 * Shared Universal Image Loader display options, plus two shortcuts that load a URL into an
 * ImageView with them. Both option sets cache in memory and on disc.
 */
package com.selderia.colortry.util;

import android.widget.ImageView;

import com.selderia.colortry.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderUtils {
	
	/**
	 * Avatar loads fall back to the default head image when the URL is empty or the load fails.
	 */
	public  static DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(R.mipmap.img_default_answer_head)
				.showImageForEmptyUri(R.mipmap.img_default_answer_head)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();

	/**
	 * Same caching as avatars, but with no fallback image configured for empty or failed loads.
	 */
	public  static DisplayImageOptions cacheOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	
	public static void displayAvatar(ImageView imageView,String imageUrl){
		ImageLoader.getInstance().displayImage(imageUrl, imageView,avatarOptions);
	}
	public static void displayCachedImage(ImageView imageView,String imageUrl){
		ImageLoader.getInstance().displayImage(imageUrl, imageView,cacheOptions);
	}
}
