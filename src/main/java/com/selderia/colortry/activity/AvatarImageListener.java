/*
 * Tracks an image load for the avatar screen. The progress bar is shown when loading starts and
 * hidden on failure, cancellation or completion, and a loaded bitmap is stored on the activity and
 * shown in the avatar view.
 */
package com.selderia.colortry.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarImageListener implements ImageLoadingListener {
    final UpdataAvatarActivity activity;

    AvatarImageListener(UpdataAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageURI, View view) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageURI, View view, FailReason failReason) {
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageURI, View view, Bitmap loadedImage) {
        // A completed load with a null bitmap leaves the previous bitmap and image in place, so a
        // later save through AvatarApplyRunnable uses the last good image.
        if (loadedImage != null) {
            this.activity.bitmap = loadedImage;
            this.activity.updataAvatar.setImageBitmap(loadedImage);
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageURI, View view) {
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
