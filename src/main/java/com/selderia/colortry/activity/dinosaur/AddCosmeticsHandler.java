/*
 * Forwards message code 1, on the looper of the thread that built this handler, to the
 * add-cosmetics activity's onSeriesLoaded; any other code is ignored.
 */
package com.selderia.colortry.activity.dinosaur;

import android.os.Handler;
import android.os.Message;

class AddCosmeticsHandler extends Handler {
    final AddCosmeticsNewActivity activity;

    AddCosmeticsHandler(AddCosmeticsNewActivity addCosmeticsNewActivity) {
        super();
        this.activity = addCosmeticsNewActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.onSeriesLoaded();
                break;
        }
    }
}
