/*
 * Click listener with an empty body; clicking the button it is attached to runs no app code.
 */
package com.selderia.colortry.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final NativeActivity activity;

    DialogDismissListener(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface view, int i) {
    }
}
