/*
 * TipsDialog listener for TryToMakeUpActivity that finishes the activity only when the dialog
 * reports code 1; every other code, including 0, does nothing here.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.dialog.TipsDialog;

class ExitDialogListener implements TipsDialog.TipsDialogListener {

    final TryToMakeUpActivity activity;

    ExitDialogListener(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipResult(int which) {
        switch (which) {
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
