/*
 * Second option of the pre-create menu: it reports onComment2 to the menu's callback when one is
 * set, then dismisses the menu's AlertDialog.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class PreCreateComment2ClickListener implements View.OnClickListener {
    final PreCreateMoreDialog dialog;

    PreCreateComment2ClickListener(PreCreateMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null)
            dialog.callback.onComment2();
        dialog.dialog.dismiss();
    }
}
