/*
 * Closes JigSawActivity when its tips dialog reports code 1. Any other code, 0 included, leaves
 * the screen open and posts no event, unlike JigSawDialogListener.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.dialog.TipsDialog;

/**
 * Tips dialog callback of {@code JigSawActivity}.
 */
class JigSawExitDialogListener implements TipsDialog.TipsDialogListener {

    /**
     * Instance of enclosing class.
     */
    final JigSawActivity activity;

    /**
     * Constructor.
     */
    JigSawExitDialogListener(JigSawActivity activity) { this.activity = activity; }

    @Override
    public void onTipResult(int code) {
        switch (code) {
            case 1:
                activity.finish();
                break;
        }
    }
}
