/*
 * Closes the comment panel without telling the panel's listener anything, unlike the copy action,
 * which notifies it first.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class DismissOnlyClickListener implements View.OnClickListener {
    final CommentPanelDialog dialog;

    DismissOnlyClickListener(CommentPanelDialog commentpaneldialog) {
        this.dialog = commentpaneldialog;
    }

    @Override
    public void onClick(View view) {
        dialog.panelDialog.dismiss();
    }
}
