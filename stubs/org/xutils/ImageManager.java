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
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;

public class ImageManager {

    ImageManager() {
    }

    /** loads the image at url; callback gets it as a Drawable */
    public Callback.Cancelable loadDrawable(String url, ImageOptions options, Callback.CommonCallback<Drawable> callback) {
        Task task = new Task(callback, null);
        if (!ImageLoader.getInstance().isInited()) {
            task.fail(new IllegalStateException("ImageLoader is not initialised"));
        } else {
            ImageLoader.getInstance().loadImage(url, task);
        }
        return task;
    }

    /** shows the image at url in imageView; callback gets the Drawable shown */
    public void bind(ImageView imageView, String url, ImageOptions options, Callback.CommonCallback<Drawable> callback) {
        Task task = new Task(callback, imageView);
        if (!ImageLoader.getInstance().isInited()) {
            task.fail(new IllegalStateException("ImageLoader is not initialised"));
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, task);
        }
    }

    private static class Task implements Callback.Cancelable, ImageLoadingListener {
        private final Callback.CommonCallback<Drawable> callback;
        private final ImageView imageView;
        private boolean cancelled;
        private boolean done;

        Task(Callback.CommonCallback<Drawable> callback, ImageView imageView) {
            this.callback = callback;
            this.imageView = imageView;
        }

        @Override
        public void cancel() {
            if (cancelled || done) {
                return;
            }
            cancelled = true;
            if (imageView != null) {
                ImageLoader.getInstance().cancelDisplayTask(imageView);
            }
            done = true;
            if (callback != null) {
                callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                callback.onFinished();
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        void fail(Throwable ex) {
            if (done) {
                return;
            }
            done = true;
            if (callback != null) {
                callback.onError(ex, false);
                callback.onFinished();
            }
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            Throwable cause = failReason != null ? failReason.getCause() : null;
            fail(cause != null ? cause : new RuntimeException("failed to load " + imageUri
                    + (failReason != null ? ": " + failReason.getType() : "")));
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (done) {
                return;
            }
            done = true;
            if (callback != null) {
                Drawable drawable = imageView != null ? imageView.getDrawable() : null;
                if (drawable == null && loadedImage != null) {
                    drawable = new BitmapDrawable(Resources.getSystem(), loadedImage);
                }
                callback.onSuccess(drawable);
                callback.onFinished();
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            if (done) {
                return;
            }
            done = true;
            cancelled = true;
            if (callback != null) {
                callback.onCancelled(new Callback.CancelledException("cancelled: " + imageUri));
                callback.onFinished();
            }
        }
    }
}
