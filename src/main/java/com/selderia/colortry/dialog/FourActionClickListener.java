package com.selderia.colortry.dialog;

import android.view.View;

class FourActionClickListener implements View.OnClickListener {
    final CommentPanelDialog dialog;

    FourActionClickListener(CommentPanelDialog commentpaneldialog) {
        this.dialog = commentpaneldialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null)
            dialog.listener.onCopy();
        dialog.panelDialog.dismiss();
    }
}
