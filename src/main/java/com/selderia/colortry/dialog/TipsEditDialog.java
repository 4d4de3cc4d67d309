/*
 * Asks the user for a name in an edit box under a message, with an OK button and an optional
 * cancel button. The constructor chosen sets the message, the starting name, the OK label and
 * whether cancel is hidden; onCreate finds the views and initViews applies them. Cancel dismisses
 * and reports 0 with a null name. OK closes and reports 1 with the trimmed name only when that
 * name is not blank; otherwise it shows a toast and stays open.
 */
package com.selderia.colortry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.util.ToastUtils;

public class TipsEditDialog extends Dialog implements android.view.View.OnClickListener {
    private TextView contentText;
    private EditText  editText;
    private Button okButton;
    private Button cancelButton;
    private TipsEditListener listener;
    private View dividerLine;
    private Context context;
    private String content;
    private String okText;
    private boolean hideCancel;

	public TipsEditDialog(Context context, TipsEditListener listener) {
		super(context, R.style.Dialog_Update_Transparent);
		this.listener = listener;
		this.context = context;
	}
	
	public TipsEditDialog(Context context, String content, TipsEditListener listener) {
		super(context, R.style.Dialog_Update_Transparent);
		this.listener = listener;
		this.context = context;
		this.content = content;
	}
	
	/**
	 * This is the only constructor that sets a starting name and can hide cancel.
	 */
	public TipsEditDialog(Context context, String content, String defaultName, boolean hideCancel, TipsEditListener listener) {
		super(context, R.style.Dialog_Update_Transparent);
		this.listener = listener;
		this.context = context;
		this.content = content;
		this.defaultName = defaultName;
		this.hideCancel = hideCancel;
	}
	
	/**
	 * This constructor uses DialogStyle, while the other three use Dialog_Update_Transparent.
	 */
	public TipsEditDialog(Context context, String content, String okText, TipsEditListener listener) {
		super(context, R.style.DialogStyle);
		this.listener = listener;
		this.context = context;
		this.okText = okText;
		this.content = content;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tips_edit_dialog);
		this.contentText = (TextView) findViewById(R.id.seize_dialog_content);
		this.okButton = (Button) findViewById(R.id.btn_ok);
		this.cancelButton = (Button) findViewById(R.id.btn_cancel);
		this.dividerLine = findViewById(R.id.dialog_line);
		this.editText = (EditText) findViewById(R.id.tutorial_name_et);
		initViews();
	}

	/**
	 * A null or blank starting name leaves the edit box empty.
	 */
	private String defaultName;
	public interface TipsEditListener {
		public void onTipEditResult(int type, String tuorialName);
	}

	private void initViews() {
		this.cancelButton.setVisibility(hideCancel?View.GONE:View.VISIBLE);
	    this.dividerLine.setVisibility(hideCancel==true?View.GONE:View.VISIBLE);
		if (!TextUtils.isEmpty(this.content))
		    this.contentText.setText(this.content);
		// A name of only spaces is not filled in. Otherwise the cursor goes after the last
		// character; for example, a name of length 5 puts it at 5.
		if(this.defaultName != null && !TextUtils.isEmpty(this.defaultName.trim())){
			this.editText.setText(this.defaultName);
			this.editText.setSelection(this.defaultName.length());
		}
		if(!TextUtils.isEmpty(this.okText))
			this.okButton.setText(this.okText);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		this.okButton.setOnClickListener(this);
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				listener.onTipEditResult(0, null);
				break;
			case R.id.btn_ok:
				// Because of the trimming, "  " counts as empty: the toast appears and the dialog
				// stays open. A name such as " Look " is reported as "Look".
				if(!TextUtils.isEmpty(editText.getText().toString().trim())) {
					dismiss();
					listener.onTipEditResult(1, editText.getText().toString().trim());
				}
				else 
					ToastUtils.showTextToast(context, "妆容名不能为空");
				break;
			default:
				break;
		}
	}
}
