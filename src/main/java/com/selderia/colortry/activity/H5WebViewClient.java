/*
 * Switches the H5 screen between the web view and an error layout as pages load, and syncs the
 * check state after each finished load when in coupon mode.
 */
package com.selderia.colortry.activity;

import android.annotation.TargetApi;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
    final H5Activity activity;

    H5WebViewClient(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.webView.setVisibility(View.GONE);
        this.activity.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @TargetApi(19)
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished also fires after a failed load, so the web view is shown only if the
        // error layout is not visible.
        if (this.activity.errorLayout.getVisibility() != View.VISIBLE) {
            this.activity.webView.setVisibility(View.VISIBLE);
        }
        // In coupon mode, syncCheckState(true) runs after every finished load, including loads
        // that failed.
        if (this.activity.couponMode) {
            this.activity.syncCheckState(true);
        }
    }
}
