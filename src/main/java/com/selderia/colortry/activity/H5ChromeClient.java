/*
 * Forwards WebView chrome events to H5Activity by writing straight into its fields. Loading
 * progress drives the progress bar, and the title view is updated only when the activity has set
 * fetchTitle. Both file-chooser entry points store the page's callback on the activity and open
 * the system image picker. The picked result returns to the activity's onActivityResult under the
 * request code chosen here.
 */
package com.selderia.colortry.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of {@code H5Activity}: loading progress, the page title (when asked for) and the file choosers.
 */
class H5ChromeClient extends WebChromeClient {

    final H5Activity activity;

    H5ChromeClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // The bar is hidden once progress reaches 100 and shown again for any lower value, such as
        // when a new page starts.
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.fetchTitle && title != null) {
            activity.pageTitle = title;
            activity.titleView.setText(title);
        }
    }

    // 旧版 WebView 的文件选择 (隐藏接口)
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Older WebViews call this untyped method by name; it keeps a single-Uri callback and uses
        // request code 2.
        activity.singleFileCallback = uploadMsg;
        chooseImage(activity, 2);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still waiting on its callback is answered with null first, because WebView
        // does not open another chooser until the previous callback has been called.
        if (activity.multiFileCallback != null) {
            activity.multiFileCallback.onReceiveValue(null);
        }
        activity.multiFileCallback = filePathCallback;
        activity.cameraUri = null;
        chooseImage(activity, H5Activity.REQUEST_LOLLIPOP_FILE);
        // Returning true tells WebView that the result will be delivered later through
        // filePathCallback.
        return true;
    }

    // 打开系统的图片选择 (NativeChromeClient 也用)
    static void chooseImage(Activity activity, int requestCode) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the results to image content that can
        // be opened as a stream. The chooser wrapper lets the user pick which app supplies it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}
