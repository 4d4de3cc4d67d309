/*
 * Click handler that dismisses the dialog it was built with.
 */
package com.selderia.colortry.imagePicker;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MakeupBagsCaptureFullActivity activity;
    final Dialog dialog;

    DialogDismissListener(MakeupBagsCaptureFullActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null dialog, the click has no effect.
        if (dialog != null)
            dialog.dismiss();
    }
}
