/*
 * Shows a confirm dialog with a message and OK and cancel buttons. The message, the button labels
 * and whether cancel is hidden come from whichever constructor was used. onCreate looks up the
 * views and initViews applies those settings. Any click dismisses the dialog and then reports 0
 * for cancel or 1 for OK to TipsDialogListener.onTipResult.
 */
package com.selderia.colortry.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selderia.colortry.R;

public class TipsDialog extends Dialog implements android.view.View.OnClickListener {
    private TextView contentText;
    private Button okButton;
    private Button cancelButton;
    private TipsDialogListener listener;
    private View dividerLine;
    private Context context;
    private String content;
    private String okText;
    private boolean hideCancel; // 隐藏取消按钮
    private String cancelText;
    private AlertDialog alertDialog;

    public TipsDialog(Context context, TipsDialogListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.context = context;
    }
    
    public TipsDialog(Context context, String content, TipsDialogListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.context = context;
        this.content = content;
    }
    
    /**
     * This is the only constructor that makes the dialog non-cancelable, so Back and outside
     * touches do nothing and a button must be used. It is also the only one that can hide cancel.
     */
    public TipsDialog(Context context, String content, String okText, boolean hideCancel, TipsDialogListener listener) {
        super(context, R.style.DialogStyle);
        this.setCancelable(false);
        this.listener = listener;
        this.context = context;
        this.content = content;
        this.okText = okText;
        this.hideCancel = hideCancel;
    }
    
    public TipsDialog(Context context, String content, String okText, TipsDialogListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;
        this.context = context;
        this.okText = okText;
        this.content = content;
    }

    /**
     * In this form cancelText comes before okText, while the four-argument form takes okText
     * alone.
     */
    public TipsDialog(Context context, String content, String cancelText, String okText, TipsDialogListener listener) {
        super(context, R.style.DialogStyle);
        this.listener = listener;

        this.context = context;
        this.okText = okText;
        this.cancelText = cancelText;
        this.content = content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tips_dialog);
        this.contentText = (TextView) findViewById(R.id.seize_dialog_content);
        this.okButton = (Button) findViewById(R.id.btn_ok);
        this.cancelButton = (Button) findViewById(R.id.btn_cancel);
        this.dividerLine = findViewById(R.id.dialog_line);
        initViews();
    }

    public interface TipsDialogListener {
        public void onTipResult(int type);
    }

    private void initViews() {
        // The divider follows the cancel button, so hiding cancel also removes the line between
        // the buttons. hideCancel defaults to false, so only the boolean constructor can hide
        // them.
        cancelButton.setVisibility(hideCancel?View.GONE:View.VISIBLE);
        dividerLine.setVisibility(hideCancel==true?View.GONE:View.VISIBLE);
        // Null or empty strings keep the layout's own text. For example, the two-argument
        // constructor shows the layout's default message and labels.
        if (!TextUtils.isEmpty(content))
            contentText.setText(content);
        if (!TextUtils.isEmpty(okText))
            okButton.setText(okText);

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Any click dismisses first, then reports 0 for cancel or 1 for OK. listener is called without
     * a null check, so every constructor needs a non-null one.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.btn_cancel:
                listener.onTipResult(0);
                break;
            case R.id.btn_ok:
                listener.onTipResult(1);
                break;
            default:
                break;
        }
    }
}
