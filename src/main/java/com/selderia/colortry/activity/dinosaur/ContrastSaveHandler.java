/*
 * Handler that, for message code 0, puts ContrastActivity's savedBitmap into
 * SavePicResultActivity's static pendingBitmap field and then starts SavePicResultActivity. All
 * other message codes are ignored.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * {@link ContrastActivity} -> 保存图片handler
 */
class ContrastSaveHandler extends Handler {

    final ContrastActivity activity;

    ContrastSaveHandler(ContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 0:
                if (msg != null) {
                    // The bitmap goes through a static field rather than the Intent, so it has to
                    // be assigned before startActivity for the next screen to find it.
                    SavePicResultActivity.pendingBitmap = activity.savedBitmap;
                    Intent intent = new Intent(activity.context, SavePicResultActivity.class);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
