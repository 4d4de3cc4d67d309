/*
 * Acts on messages for JigSawActivity on the handler's looper. Message 0 shows the saved dialog.
 * Message 1 hands the activity's screenshot to SavePicResultActivity through a static field,
 * dismisses the tip dialog if it is showing, and opens that result screen. Other codes are
 * ignored.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Event handler for {@code JigSawActivity}.
 */
class JigSawHandler extends Handler {

    /**
     * Instance of enclosing class.
     */
    final JigSawActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing class.
     */
    JigSawHandler(JigSawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 0:
                if (msg != null) {

                    activity.showSavedDialog();
                }
                break;

            case 1:
                // The static field is set before startActivity, so the screenshot is in place when
                // the result screen is launched.
                SavePicResultActivity.pendingBitmap = activity.screenshot;

                // The null and isShowing checks keep dismiss from running on a dialog that was
                // never created or is already closed.
                if (activity.tipDialog != null && activity. tipDialog.isShowing()) {
                    activity.tipDialog.dismiss();
                }
                Intent intent = new Intent(activity.context, SavePicResultActivity.class);
                activity.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
