/*
 * An image-loader target that reports a fixed size, so the loader decodes to that size even before
 * the ImageView has been measured.
 */
package com.selderia.colortry.view;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 以给定尺寸解码图片的 ImageView 目标（网格缩略图用，不等 View 完成测量）
 */
public class ImageSizeAwareTarget extends ImageViewAware {

	private final ImageSize imageSize;

	public ImageSizeAwareTarget(ImageView imageView, ImageSize imageSize) {
		super(imageView);
		this.imageSize = imageSize;
	}

	/**
	 * The view's own width is never consulted; getHeight below does the same.
	 */
	@Override
	public int getWidth() {
		return imageSize.getWidth();
	}

	@Override
	public int getHeight() {
		return imageSize.getHeight();
	}
}
