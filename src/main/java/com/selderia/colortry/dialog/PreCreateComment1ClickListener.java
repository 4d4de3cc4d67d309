/*
 * First option of the pre-create menu: it reports onComment1 to the menu's callback when one is
 * set, then dismisses the menu's AlertDialog.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class PreCreateComment1ClickListener implements View.OnClickListener {

    final PreCreateMoreDialog dialog;

    PreCreateComment1ClickListener(PreCreateMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null)
            dialog.callback.onComment1();
        dialog.dialog.dismiss();
    }
}
