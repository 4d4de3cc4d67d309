/*
 * Mirrors H5ChromeClient for NativeActivity. Progress updates drive the activity's progress bar,
 * and both file-chooser entry points store the page's callback on the activity and reuse
 * H5ChromeClient.chooseImage. The picked image therefore comes back through NativeActivity's
 * onActivityResult.
 */
package com.selderia.colortry.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of {@code NativeActivity}: loading progress and the pages' file choosers.
 */
class NativeChromeClient extends WebChromeClient {

    final NativeActivity activity;

    NativeChromeClient(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }

    // 旧版 WebView 的文件选择 (隐藏接口)
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.filePathCallback = uploadMsg;
        // The legacy path uses request code 12, which keeps it apart from FILE_CHOOSER_REQUEST
        // used for the array callback.
        H5ChromeClient.chooseImage(activity, 12);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Any earlier pending callback gets null, so WebView can open a new chooser.
        if (activity.filePathCallbackLollipop != null) {
            activity.filePathCallbackLollipop.onReceiveValue(null);
        }
        activity.filePathCallbackLollipop = filePathCallback;
        activity.cameraUriString = null;
        H5ChromeClient.chooseImage(activity, NativeActivity.FILE_CHOOSER_REQUEST);
        return true;
    }
}
