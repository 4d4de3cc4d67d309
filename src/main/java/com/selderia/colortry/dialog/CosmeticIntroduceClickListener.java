/*
 * Passes each click on its views to the dialog's click method, along with the clicked view, so the
 * dialog can tell which view was pressed.
 */
package com.selderia.colortry.dialog;

import android.view.View;

final class CosmeticIntroduceClickListener implements View.OnClickListener {
    final CosmeticIntroduceDialog dialog;

    CosmeticIntroduceClickListener(CosmeticIntroduceDialog cosmeticintroducedialog) {
        this.dialog = cosmeticintroducedialog;
    }

    @Override
    public void onClick(View view) {
        dialog.click(view);
    }
}
