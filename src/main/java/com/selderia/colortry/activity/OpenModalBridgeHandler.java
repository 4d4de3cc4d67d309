/*
 * Opens a native modal for a JavaScript request by passing the parsed OpenModal and the callback
 * to handleOpenModal.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.OpenModal;
import com.selderia.colortry.util.JsonUtil;

class OpenModalBridgeHandler implements BridgeHandler {
    final NativeActivity activity;

    OpenModalBridgeHandler(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // ignore calls within a second of the last handled one
        if (System.currentTimeMillis() - this.activity.endTime >= 1000) {
            this.activity.endTime = System.currentTimeMillis();
            OpenModal openModalJs = JsonUtil.fromJson(data, OpenModal.class);
            if (openModalJs != null) {
                this.activity.handleOpenModal(openModalJs, function);
            }
        }
    }
}
