/*
 * Overrides nothing, and the helper passed to the constructor is discarded.
 */
package com.selderia.colortry.util;

import android.webkit.WebViewClient;

// 链接在当前WebView中打开（WebViewClient 的默认行为）
class WebViewPageClient extends WebViewClient {

	WebViewPageClient(WebViewHelper helper) {
	}
}
