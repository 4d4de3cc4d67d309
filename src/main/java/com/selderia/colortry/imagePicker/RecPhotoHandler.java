/*
 * Handler bound to an MRecPhotoActivity that passes each message on to the base Handler
 * implementation.
 */
package com.selderia.colortry.imagePicker;

import android.os.Handler;
import android.os.Message;

class RecPhotoHandler extends Handler {
    final MRecPhotoActivity activity;

    RecPhotoHandler(MRecPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
