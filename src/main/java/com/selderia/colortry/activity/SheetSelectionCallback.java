/*
 * Reports an action-sheet choice back to JavaScript as JSON with status 0, type 1 and the chosen
 * index.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.dialog.MenuDialog;
import com.selderia.colortry.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

class SheetSelectionCallback implements MenuDialog.MenuSelectListener {
    final CallBackFunction callback;
    final NativeActivity activity;

    SheetSelectionCallback(NativeActivity activity, CallBackFunction callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(int position) {
        Map map = new HashMap();
        map.put("status", 0);
        // 1002 is reported as type 0, the same as a cancelled sheet
        if (position != 1002) {
            map.put("type", 1);
            map.put("index", position);
        } else {
            map.put("type", 0);
        }
        // With a null callback, the selection is not reported.
        if (this.callback != null) {
            this.callback.onCallBack(JsonUtil.toJson(map));
        }
    }
}
