/*
 * Receives the portrait download for the makeup preview and hands the finished bitmap to the
 * dialog's handler, which then blends the saved masks onto it.
 */
package com.selderia.colortry.dialog;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.selderia.colortry.util.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class MakeupImageLoadingListener implements ImageLoadingListener {
    final MakeupShowDialog dialog;

    MakeupImageLoadingListener(MakeupShowDialog makeupshowdialog) {
        this.dialog = makeupshowdialog;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The bitmap is stored before the message is sent because the handler's render step reads
        // it from this field.
        dialog.loadedBitmap = bitmap;
        Message message = new Message();
        message.what = 1;
        dialog.handler.sendMessage(message);
        ToastUtils.logDebug("TAG", "onLoadingComplete");
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        // A failure is only logged, so no blending is started.
        ToastUtils.logDebug("TAG", "onLoadingFailed");
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }
}
