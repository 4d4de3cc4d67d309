/*
 * Receives the page's full-loaded notice from JavaScript, parses it into OnFullLoaded and passes
 * it with the callback to applyOnFullLoaded, callback first. A null parse result is ignored.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.OnFullLoaded;
import com.selderia.colortry.util.JsonUtil;

class FullLoadedBridgeHandler implements BridgeHandler {
    final NativeActivity activity;

    FullLoadedBridgeHandler(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        OnFullLoaded loadedJs = JsonUtil.fromJson(data, OnFullLoaded.class);
        if (loadedJs != null) {
            this.activity.applyOnFullLoaded(function, loadedJs);
        }
    }
}
