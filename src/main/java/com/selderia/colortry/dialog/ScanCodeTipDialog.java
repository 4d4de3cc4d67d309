/*
 * Shows a one-button message dialog whose text is given to the constructor. onCreate sets the
 * layout and fills the message view. The OK button is wired to this dialog's onClick, which simply
 * dismisses it.
 */
package com.selderia.colortry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;

public class ScanCodeTipDialog extends Dialog implements android.view.View.OnClickListener {
	private TextView textView;
	private String content;
	private Context context;
	private TextView contentText;

	public ScanCodeTipDialog(Context context, String content) {
		super(context, R.style.DialogStyle);
		this.context = context;
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scan_code_tip_dialog);
		initViews();
	}

	private void initViews() {
		// The OK button is the only view given this listener, so any click that reaches onClick
		// closes the dialog.
		findViewById(R.id.btn_ok).setOnClickListener(this);
		contentText = (TextView)findViewById(R.id.msg_dialog_content);
		contentText.setText(content);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
