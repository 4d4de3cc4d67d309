package com.selderia.colortry.util;

import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient {

	final WebViewHelper helper;

	WebViewChromeClient(WebViewHelper helper) {
		this.helper = helper;
	}
}
