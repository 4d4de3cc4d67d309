/*
 * Parses a JavaScript bridge payload into a CallMethod and passes it, with the bridge callback, to
 * the activity's handleCallMethod. If parsing yields null, the call is dropped and the callback is
 * not invoked.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.CallMethod;
import com.selderia.colortry.util.JsonUtil;

class CallMethodBridgeHandler implements BridgeHandler {
    final NativeActivity activity;

    CallMethodBridgeHandler(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        CallMethod callMethod = JsonUtil.fromJson(data, CallMethod.class);
        if (callMethod != null) {
            this.activity.handleCallMethod(callMethod, function);
        }
    }
}
