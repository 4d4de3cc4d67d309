/*
 * DownloadListener that keeps the WebViewHelper only to reach its context.
 */
package com.selderia.colortry.util;

import android.webkit.DownloadListener;

import com.selderia.utils.common2.AppUtils;

class WebViewDownloadListener implements DownloadListener {

	final WebViewHelper helper;

	WebViewDownloadListener(WebViewHelper helper) {
		this.helper = helper;
	}

	/**
	 * User agent, content disposition, MIME type and length are ignored; only the URL is passed to
	 * AppUtils.openUrl.
	 */
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// 下载交给系统浏览器
		AppUtils.openUrl(helper.context, url);
	}
}
