/*
 * Turns a JavaScript bridge call into a native action sheet. The JSON payload is parsed into an
 * ActionSheet, and its title, its items and the bridge callback go to the owning NativeActivity.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.ActionSheet;
import com.selderia.colortry.util.JsonUtil;

class ActionSheetBridgeHandler implements BridgeHandler {
    final NativeActivity activity;

    ActionSheetBridgeHandler(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        ActionSheet actionSheetJs = JsonUtil.fromJson(data, ActionSheet.class);
        // When fromJson returns null, no sheet is shown and the callback is never invoked.
        if (actionSheetJs != null) {
            this.activity.showActionSheet(actionSheetJs.title, actionSheetJs.items, function);
        }
    }
}
