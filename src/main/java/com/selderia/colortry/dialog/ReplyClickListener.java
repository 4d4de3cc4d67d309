package com.selderia.colortry.dialog;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final CommentPanelDialog dialog;

    ReplyClickListener(CommentPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null)
            dialog.listener.onReply();
        dialog.panelDialog.dismiss();
    }
}
