/*
 * Adds no overrides to WebChromeClient, and the constructor does not keep the helper it receives.
 */
package com.selderia.colortry.util;

import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient {

	WebViewChromeClient(WebViewHelper helper) {
	}
}
