/*
 * Sets up a WebView for in-app pages. It enables JavaScript, DOM and database storage, and file
 * and content access. It attaches chrome and page clients, a download listener and a JavaScript
 * bridge, and loads URLs through a Handler. The clients, the download listener and LoadUrlTask
 * each receive this helper and read its package-private webView, container and context fields.
 */
package com.selderia.colortry.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class WebViewHelper {

	WebView webView;

	RelativeLayout container;
	
	private Handler handler;

	Context context;
	
	private WebSettings settings;
	
	/**
	 * These are built during field initialization, which runs before the constructor assigns
	 * context, webView, handler and container, so those fields are still null at that moment.
	 */
	private WebChromeClient chromeClient = new WebViewChromeClient(this);
	
	private WebViewClient viewClient = new WebViewPageClient(this);

	public WebViewHelper(Context context, WebView webView, Handler handler, RelativeLayout container) {
		this.context = context;
		this.webView = webView;
		this.handler = handler;
		this.container = container;
		
		initWebView();
	}

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView() {
		settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The guard keeps these calls off API levels below 11, which lack them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
		    settings.setAllowContentAccess(true);
		}

		settings.setAllowFileAccess(true);

		settings.setDatabaseEnabled(true);

		settings.setDomStorageEnabled(true);

		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// Together these lay pages out at their viewport width and zoom out so the whole page fits
		// the screen at first.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setGeolocationEnabled(true);

		settings.setBlockNetworkImage(false);

		// Page scripts reach JsBridge's @JavascriptInterface methods through the global name given
		// here.
		this.webView.addJavascriptInterface(new JsBridge(), "DDAndroidInterface");

		this.webView.setDownloadListener(new WebViewDownloadListener(this));

		bindClients(this.webView);
	}

	private void bindClients(WebView webView) {
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(viewClient);
	}

	/**
	 * Returns before loading; the load happens when the handler runs LoadUrlTask on its thread.
	 */
	public void loadUrlAsync(String url) {
		handler.post(new LoadUrlTask(this, url));
	}
	
	/**
	 * Page JavaScript calls these methods on a WebView background thread, not the UI thread.
	 */
	private class JsBridge {
		@JavascriptInterface
		public void sendMessage(String messageJson) {
		}
		
		@JavascriptInterface
		public int getDisplayWidth() {
			// Reads the helper's context field to report the screen width from ScreenUtil.
			return ScreenUtil.getScreenWidth(context);
		}
	}
}
