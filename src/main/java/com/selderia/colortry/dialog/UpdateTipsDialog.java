/*
 * Shows an update prompt with a message, an OK button and an optional cancel button. The
 * constructor stores the message and whether to show cancel, and onCreate sets the layout.
 * initViews fills the text and shows or hides cancel together with its divider. Any click
 * dismisses the dialog and reports 0 for cancel or 1 for OK through UpdateTipsListener.
 */
package com.selderia.colortry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;

public class UpdateTipsDialog extends Dialog implements android.view.View.OnClickListener {

	private TextView contentText;
	private UpdateTipsListener listener;
	private Context context;
	private String content;
	/**
	 * This defaults to false, so the two-argument constructor shows OK alone.
	 */
	private boolean showCancel;

	public UpdateTipsDialog(Context context, UpdateTipsListener listener) {
		super(context, R.style.Dialog_Update_Transparent);
		this.listener = listener;
		this.context = context;
	}

	public UpdateTipsDialog(Context context, String content, boolean showCancel, UpdateTipsListener listener) {
		super(context, R.style.Dialog_Update_Transparent);
		this.listener = listener;
		this.context = context;
		this.content = content;
		this.showCancel = showCancel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.updata_tips_dialog);
		this.contentText = (TextView) findViewById(R.id.seize_dialog_content);
		initViews();
	}

	public interface UpdateTipsListener {
		public void onUpdateTipResult(int type);
	}

	private void initViews() {
		if (!TextUtils.isEmpty(this.content))
			this.contentText.setText(this.content);

		// Cancel and the middle divider are shown or hidden together from the same flag.
		findViewById(R.id.btn_cancel).setVisibility(showCancel?View.VISIBLE:View.GONE);
		findViewById(R.id.middle_line_view).setVisibility(showCancel?View.VISIBLE:View.GONE);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the callback. listener is called without a null check, so
		// it must be non-null.
		dismiss();
		switch (v.getId()) {
			case R.id.btn_cancel:
				listener.onUpdateTipResult(0);
				break;
			case R.id.btn_ok:
				listener.onUpdateTipResult(1);
				break;
			default:
				break;
		}
	}
}
