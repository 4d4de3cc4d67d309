/*
 * Confirm-or-cancel prompt that shows a message supplied by the caller and reports the choice as a
 * number through FirstTipChoiceListener. The constructor stores the message, and it is set into
 * the content view once onCreate has inflated the layout.
 */
package com.selderia.colortry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selderia.colortry.R;

public class CustomiseFirstTipDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String message;
    private FirstTipChoiceListener callback;
    private TextView titleText, contentText;

    public CustomiseFirstTipDialog(Context context, String message, FirstTipChoiceListener callback) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customise_first_tip_dialog);
        initViews();
    }

    private void initViews() {

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentText = (TextView) findViewById(R.id.msg_dialog_content);
        contentText.setText(message);

    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, for either button; a click from any
        // other view id only dismisses.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_cancel://创建弹窗“取消”按钮
                // Cancel is reported as 1 and OK as 0; with no callback set, the click only closes
                // the dialog.
                if (callback != null) {
                    callback.onChoice(1);
                }
                break;
            case R.id.btn_ok:
                if (callback != null) {
                    callback.onChoice(0);
                }
                break;
        }

    }

    /**
     * Implemented by the caller; onChoice runs after the dialog has already been dismissed.
     */
    public interface FirstTipChoiceListener {
        void onChoice(int type);
    }


}
