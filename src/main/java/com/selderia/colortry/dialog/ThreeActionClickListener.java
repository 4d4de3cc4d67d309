package com.selderia.colortry.dialog;

import android.view.View;

class ThreeActionClickListener implements View.OnClickListener {
    final CommentPanelDialog dialog;

    ThreeActionClickListener(CommentPanelDialog commentpaneldialog) {
        this.dialog = commentpaneldialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null)
            dialog.listener.onReply();
        dialog.panelDialog.dismiss();
    }
}
