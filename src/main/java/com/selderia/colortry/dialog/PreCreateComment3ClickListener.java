/*
 * Third option of the pre-create menu: it reports onComment3 to the menu's callback when one is
 * set, then dismisses the menu's AlertDialog.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class PreCreateComment3ClickListener implements View.OnClickListener {
    final PreCreateMoreDialog dialog;

    PreCreateComment3ClickListener(PreCreateMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null)
            dialog.callback.onComment3();
        dialog.dialog.dismiss();
    }
}
