package com.selderia.colortry.activity.dinosaur;

import android.os.Handler;
import android.os.Message;

/**
 * Event handler of {@code HotRougeActivity}.
 */
class HotRougeHandler extends Handler {

    /**
     * Instance of enclosing class.
     */
    final HotRougeActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing class.
     */
    HotRougeHandler(HotRougeActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 runs bindItems on the thread whose looper this handler was created on. Every
        // other code is ignored.
        switch (msg.what) {
            case 1:
                activity.bindItems();
                break;
            default:
                break;
        }
    }
}
