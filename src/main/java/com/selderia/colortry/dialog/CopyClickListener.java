/*
 * Copy action for the comment panel: it notifies the panel's listener, if one is set, and then
 * closes the panel.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class CopyClickListener implements View.OnClickListener {
    final CommentPanelDialog dialog;

    CopyClickListener(CommentPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null)
            dialog.listener.onCopy();
        // The panel is dismissed even when no listener is set.
        dialog.panelDialog.dismiss();
    }
}
