package com.selderia.colortry.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * WebView client of {@code NativeActivity}: shows the progress bar while a page loads, keeps the load times,
 * and shows the error layout when the page cannot be loaded. The bridge's URLs go on to BridgeWebViewClient.
 */
class NativeWebViewClient extends BridgeWebViewClient {

    final NativeActivity activity;

    final WebView webView;

    NativeWebViewClient(NativeActivity activity, BridgeWebView webView, Context context) {
        // The bridge view goes to the superclass, which handles the bridge's own URLs.
        super(webView);
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset at every page start, so it holds the latest load, not the first.
        activity.loadStartTime = System.currentTimeMillis();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadEndTime = System.currentTimeMillis();
        activity.progressBar.setVisibility(View.GONE);
        // onPageFinished still fires after an error. This check keeps the error layout in front
        // instead of showing the WebView again.
        if (activity.errorLayout.getVisibility() != View.VISIBLE) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Stays hidden until a later page finishes while the error layout is not visible.
        webView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
    }
}
