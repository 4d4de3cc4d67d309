/*
 * Handles a JavaScript redirect request by answering the bridge callback with the activity's
 * successJson, then passing the parsed Redirect to handleRedirect.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.Redirect;
import com.selderia.colortry.util.JsonUtil;

class RedirectBridgeHandler implements BridgeHandler {
    final NativeActivity activity;

    RedirectBridgeHandler(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // ignore calls within a second of the last handled one
        if (System.currentTimeMillis() - this.activity.startTime >= 1000) {
            this.activity.startTime = System.currentTimeMillis();
            Redirect redirectJs = JsonUtil.fromJson(data, Redirect.class);
            // Success is sent before the payload is checked, so JavaScript gets it even when
            // parsing yields null. Throttled calls get no reply.
            function.onCallBack(this.activity.successJson);
            if (redirectJs != null) {
                this.activity.handleRedirect(redirectJs);
            }
        }
    }
}
