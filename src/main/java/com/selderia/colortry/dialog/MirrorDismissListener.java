/*
 * Closes the mirror popup by dismissing its AlertDialog, which exists only after showDialog has
 * run.
 */
package com.selderia.colortry.dialog;

import android.view.View;

class MirrorDismissListener implements View.OnClickListener {
    final MirrorActionDialog mirrorDialog;

    MirrorDismissListener(MirrorActionDialog mirroractiondialog) {
        this.mirrorDialog = mirroractiondialog;
    }

    @Override
    public void onClick(View view) {
        mirrorDialog.dialog.dismiss();
    }
}
