/*
 * Runnable that loads a URL into a WebViewHelper's web view. WebViewHelper posts it through its
 * Handler, so the load runs on that handler's thread.
 */
package com.selderia.colortry.util;

class LoadUrlTask implements Runnable {
    
    final WebViewHelper helper;

    final String url;

    LoadUrlTask(WebViewHelper helper, String url) {
        this.helper = helper;
        this.url = url;
    }

    @Override
    public void run() {
        this.helper.webView.loadUrl(this.url);
    }
}
