package com.selderia.colortry.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of {@code H5Activity}: message 1 comes after the page has given its share info, and opens the share dialog.
 */
class H5Handler extends Handler {

    final H5Activity activity;

    H5Handler(H5Activity activity) {
        // Bound to the main looper, so the dialog is shown on the UI thread whatever thread sends
        // message 1.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Skipped while finishing, because a dialog cannot be shown on a closing window.
                if (!activity.isFinishing() && activity.shareDialog != null) {
                    activity.shareDialog.show();
                }
                break;
            default:
                break;
        }
    }
}
