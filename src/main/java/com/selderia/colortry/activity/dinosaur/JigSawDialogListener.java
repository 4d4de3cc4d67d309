package com.selderia.colortry.activity.dinosaur;

import com.selderia.colortry.dialog.TipsDialog;
import com.selderia.colortry.events.JigSawClosedEvent;

/**
 * Event handler for tips dialogs of {@code JigSawActivity}.
 */
class JigSawDialogListener implements TipsDialog.TipsDialogListener {

    /**
     * Instance of enclosing class.
     */
    final JigSawActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing class.
     */
    JigSawDialogListener(JigSawActivity activity) { this.activity = activity; }

    @Override
    public void onTipResult(int code) {
        // Code 0 posts JigSawClosedEvent before finishing, and code 1 finishes without posting.
        // Other codes leave the screen open.
        switch (code) {
            case 0:
                de.greenrobot.event.EventBus.getDefault().post(new JigSawClosedEvent());
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
        }
    }
}
