/*
 * Answers the web page's request for bridge values. The JSON is parsed into a BridgeConfig,
 * BridgeValues builds a result map from the activity and that config, and the map goes back to the
 * page as JSON. When no map can be built, the page gets {"status": -1} instead, and if the config
 * asked for an update, the activity's update manager checks for one first. Input that parses to
 * null gets no reply.
 */
package com.selderia.colortry.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selderia.colortry.nativeJs.BridgeValues;
import com.selderia.colortry.nativeJs.bean.BridgeConfig;
import com.selderia.colortry.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供桥接属性的处理器
 * */
class BridgeConfigHandler implements BridgeHandler {

    final NativeActivity activity;

    BridgeConfigHandler(NativeActivity activity){
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        BridgeConfig config = JsonUtil.fromJson(data, BridgeConfig.class);
        if (config != null) {

            Map<String, Object> results = BridgeValues.buildBridgeResult(activity, config);
            if (results != null) {
                function.onCallBack(new Gson().toJson(results));
            }else {

                // The update check runs only on this failure path, never when a result map was
                // returned.
                if (config.isUpdate){
                    activity.updateManager.checkUpdate(false);
                }

                Map<String, Object> map = new HashMap<>();
                map.put("status", -1); // 小于0代表失败
                function.onCallBack(new Gson().toJson(map));
            }

        }
    }
}
