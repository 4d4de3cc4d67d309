package com.selderia.colortry.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {

	WebViewPageClient(WebViewHelper helper) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 链接在当前WebView中打开
		view.loadUrl(url);
		return true;
	}
}
