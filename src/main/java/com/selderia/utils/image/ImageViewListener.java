/*
 * Volley image listener that holds its ImageView weakly, so a pending request does not keep the
 * view alive. It sets the bitmap only when the response carries one and the view still exists.
 * Errors are only logged.
 */
package com.selderia.utils.image;

import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.selderia.utils.common2.Logger;

import java.lang.ref.WeakReference;

/**
 * 控制ImageView详细加载步骤
 */
public class ImageViewListener implements ImageLoader.ImageListener {
	private static final Logger LOG = Logger.getLogger(ImageViewListener.class);
	
	private WeakReference<ImageView> imageRef;
	
	public ImageViewListener(ImageView imageView) {
		imageRef = new WeakReference<ImageView>(imageView);
	}
	
	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		LOG.debug("onResponse " + isImmediate + " " + container.getRequestUrl());
		ImageView imageView = imageRef.get();
		// Volley can call onResponse at once with a null bitmap when the image is not cached; this
		// check ignores that call.
		if (container.getBitmap() != null && imageView != null) {
			imageView.setImageBitmap(container.getBitmap());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LOG.debug("onErrorResponse " + error.getMessage());
	}
	
}
