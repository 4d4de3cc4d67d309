package com.selderia.colortry.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selderia.colortry.R;

/**
 * 翻牌子规则说明：在对话框里的 WebView 打开规则页
 */
public class CardTipDialog extends Dialog implements View.OnClickListener {

	public CardTipDialog(Context context, String url) {
		super(context, R.style.DialogStyle);
		setContentView(R.layout.dialog_card_tip);
		WebView webView = (WebView) findViewById(R.id.card_tip_webview);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		findViewById(R.id.card_tip_close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
