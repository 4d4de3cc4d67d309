package com.selderia.colortry.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 镜子活动弹窗的 WebViewClient：桥接消息交给 BridgeWebView，加载失败显示错误页
 */
class MirrorWebViewClient extends BridgeWebViewClient {

	final MirrorActionDialog dialog;

	MirrorWebViewClient(MirrorActionDialog dialog, BridgeWebView webView, Context context) {
		super(webView);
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
