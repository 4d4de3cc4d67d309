package com.selderia.colortry.dialog;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 系列介绍页的 WebViewClient：加载失败显示错误页，加载完成显示网页
 */
class CosmeticIntroduceWebClient extends WebViewClient {

	final CosmeticIntroduceDialog dialog;

	CosmeticIntroduceWebClient(CosmeticIntroduceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (dialog.loadErrorLayout.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.setVisibility(View.GONE);
		dialog.loadErrorLayout.setVisibility(View.VISIBLE);
	}
}
