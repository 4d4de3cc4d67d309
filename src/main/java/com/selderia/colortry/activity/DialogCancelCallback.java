/*
 * Answers a pending JavaScript callback when a native dialog is cancelled, sending JSON with
 * status 0 and type 0.
 */
package com.selderia.colortry.activity;

import android.content.DialogInterface;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

class DialogCancelCallback implements DialogInterface.OnCancelListener {
    final NativeActivity activity;
    final CallBackFunction callback;

    DialogCancelCallback(NativeActivity activity, CallBackFunction callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Type 0 marks a cancel; SheetSelectionCallback sends type 1 with an index for a real
        // selection.
        Map map = new HashMap();
        map.put("status", 0);
        map.put("type", 0);
        // With a null callback, the cancel produces no reply.
        if (this.callback != null) {
            this.callback.onCallBack(JsonUtil.toJson(map));
        }
    }
}
