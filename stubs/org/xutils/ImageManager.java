/*
 * Stand-in for xUtils3 (org.xutils), which is not served.
 * Image loading handed on to Universal-Image-Loader (ImageLoader.getInstance(), set up by the app);
 * results and failures are reported to the xUtils-style Callback.CommonCallback.
 */
package org.xutils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;

public class ImageManager {

    ImageManager() {
    }

    /** loads the image at url; callback gets it as a Drawable */
    public Callback.Cancelable loadDrawable(String url, ImageOptions options, Callback.CommonCallback<Drawable> callback) {
        Task task = new Task(callback);
        // The options argument is ignored here, so Universal-Image-Loader's defaults apply,
        // whereas xUtils3 applies the given ImageOptions to the load.
        ImageLoader.getInstance().loadImage(url, task);
        return task;
    }

    /** shows the image at url in imageView; callback gets the Drawable shown */
    public void bind(ImageView imageView, String url, ImageOptions options, Callback.CommonCallback<Drawable> callback) {
        ImageLoader.getInstance().displayImage(url, imageView, new Task(callback));
    }

    private static class Task extends SimpleImageLoadingListener implements Callback.Cancelable {
        private final Callback.CommonCallback<Drawable> callback;
        private boolean cancelled;
        private boolean done;

        Task(Callback.CommonCallback<Drawable> callback) {
            this.callback = callback;
        }

        @Override
        public void cancel() {
            // Cancelling only reports onCancelled and onFinished and marks the task done; the
            // Universal-Image-Loader load keeps running and its result is dropped, unlike xUtils3,
            // whose cancel stops the request.
            onLoadingCancelled(null, null);
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (!done) {
                done = true;
                callback.onError(new RuntimeException("failed to load " + imageUri, failReason.getCause()), false);
                callback.onFinished();
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (!done) {
                done = true;
                callback.onSuccess(new BitmapDrawable(Resources.getSystem(), loadedImage));
                callback.onFinished();
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (!done) {
                done = cancelled = true;
                callback.onCancelled(new Callback.CancelledException("cancelled: " + imageUri));
                callback.onFinished();
            }
        }
    }
}
