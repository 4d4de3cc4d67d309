/*
 * Reacts to the button code reported by CardActivity's TipsDialog. Code 0 only dismisses
 * confirmDialog, code 1 closes the activity, and any other code is ignored.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;

import com.selderia.colortry.dialog.TipsDialog;

class CardDialogListener implements TipsDialog.TipsDialogListener {

    final CardActivity activity;

    CardDialogListener(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipResult(int code) {
        switch (code) {
            case 0:
                activity.confirmDialog.dismiss();
                break;
            case 1:
                // When fromMain is true, MainActivity is started before finish(), so leaving the
                // card screen opens the main screen.
                if (activity.fromMain) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
                break;
            default:
                break;
        }
    }
}
