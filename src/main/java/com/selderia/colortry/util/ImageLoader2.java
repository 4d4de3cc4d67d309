/*
 * Loads images through the xUtils image manager and registers each request with the TaskGroup
 * given at construction. loadImage fetches a Drawable and reports through a handler built from the
 * caller's callback. bindImage loads straight into an ImageView with a handler that has no
 * callback.
 */
package com.selderia.colortry.util;

import android.widget.ImageView;

import com.selderia.utils.common.StringUtils;
import com.selderia.utils.common2.Logger;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageLoader2 {

	private final static Logger LOGGER = Logger.getLogger(ImageLoader2.class);

	private TaskGroup taskGroup;

	public ImageLoader2(TaskGroup taskGroup) {
		this.taskGroup = taskGroup;
	}

	public void loadImage(String fileUrl, TaskGroup.TaskResultCallback callback) {
		loadImage(fileUrl, callback, null);
	}

	public void loadImage(String fileUrl, TaskGroup.TaskResultCallback callback, ImageOptions imageOptions) {
		LOGGER.log("loadImage " + fileUrl);
		// A null or empty URL returns at once, so no handler is created and the callback is never
		// invoked.
		if (StringUtils.isEmpty(fileUrl)) {
			return;
		}
		TaskGroup.TaskHandler taskHandler = taskGroup.createHandler(callback);
		Callback.Cancelable cancelable = x.image().loadDrawable(fileUrl, imageOptions, taskHandler);
		// The handler is registered with the group together with the Cancelable that loadDrawable
		// returns.
		taskGroup.addTaskHandler(taskHandler, cancelable);
	}

	public void bindImage(ImageView imageView, String fileUrl, ImageOptions imageOptions) {
		LOGGER.log("bindView " + fileUrl);
		if (StringUtils.isEmpty(fileUrl)) {
			return;
		}
		TaskGroup.TaskHandler taskHandler = taskGroup.createHandler((TaskGroup.TaskResultCallback) null);
		// No Cancelable is taken from bind, so the handler is registered with null.
		taskGroup.addTaskHandler(taskHandler, null);
		x.image().bind(imageView, fileUrl, imageOptions, taskHandler);
		taskGroup.addTaskHandler(taskHandler, null);
	}


}
