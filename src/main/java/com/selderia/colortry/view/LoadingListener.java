/*
 * After an image loads, resizes the target view to the bitmap's pixel width and height with
 * LinearLayout parameters; a null view or bitmap leaves the view as it was.
 */
package com.selderia.colortry.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * MultiImageView 单张大图加载完成后，按（已缩放的）图片尺寸设置大小
 */
class LoadingListener extends SimpleImageLoadingListener {
	LoadingListener(MultiImageView multiImageView) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (view != null && loadedImage != null) {
			view.setLayoutParams(new LinearLayout.LayoutParams(loadedImage.getWidth(), loadedImage.getHeight()));
		}
	}
}
