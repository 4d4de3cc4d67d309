/*
 * Parses the web page's page-loaded notice into an OnLoaded bean and passes it, with the bridge
 * callback, to NativeActivity.applyOnLoaded; input that parses to null is dropped without a reply.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.selderia.colortry.nativeJs.bean.OnLoaded;
import com.selderia.colortry.util.JsonUtil;

/**
 * 提供页面加载完毕后的桥接处理器
 * */
class OnLoadedBridgeHandler implements BridgeHandler {

    final NativeActivity activity;

    OnLoadedBridgeHandler(NativeActivity activity){
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        OnLoaded loaded = JsonUtil.fromJson(data, OnLoaded.class);
        if (loaded != null){
            activity.applyOnLoaded(function, loaded);
        }
    }
}
