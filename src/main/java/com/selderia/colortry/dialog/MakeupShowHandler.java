/*
 * Runs the makeup blending on the thread that owns this handler when message 1 arrives; every
 * other message code is ignored.
 */
package com.selderia.colortry.dialog;

import android.os.Handler;
import android.os.Message;

class MakeupShowHandler extends Handler {
    final MakeupShowDialog dialog;

    MakeupShowHandler(MakeupShowDialog makeupshowdialog) {
        super();
        this.dialog = makeupshowdialog;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 1:
                dialog.renderHistoryBitmap();
                break;
        }
    }
}
