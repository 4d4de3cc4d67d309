/*
 * Handles the result of a TipsDialog shown from ContrastActivity. Tag 0 posts a
 * ContrastConfirmEvent on the default EventBus and then finishes the activity. Tag 1 only finishes
 * the activity. Any other tag leaves the activity open.
 */
package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.event.ContrastConfirmEvent;

/**
 * {@link ContrastActivity} -> Dialog 监听
 */
class ContrastDialogListener implements TipsDialog.TipsDialogListener {

    final ContrastActivity activity;

    ContrastDialogListener(ContrastActivity activity) {
        this.activity = activity;
    }

    /**
     * 关闭Dialog监听
     */
    @Override
    public void onTipResult(int tag) {
        switch (tag) {
            case 0:
                // The event is posted before finish, so subscribers are told about the
                // confirmation in the same call that closes the screen.
                de.greenrobot.event.EventBus.getDefault().post(new ContrastConfirmEvent());
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }

}
