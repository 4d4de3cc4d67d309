/*
 * Answers the web page's config request on the mirror dialog's bridge. The JSON payload is parsed
 * into a BridgeConfig and turned into a result map using the dialog's context. That map is sent
 * back to the page as JSON.
 */
package com.selderia.colortry.dialog;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selderia.colortry.nativeJs.BridgeValues;
import com.selderia.colortry.nativeJs.bean.BridgeConfig;
import com.selderia.colortry.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

class ConfigBridgeHandler implements BridgeHandler {

    final MirrorActionDialog dialog;

    ConfigBridgeHandler(MirrorActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        BridgeConfig bridgeConfig = JsonUtil.fromJson(data, BridgeConfig.class);
        // An unparseable payload gets no reply at all.
        if (null != bridgeConfig) {
            Map<String, Object> result = BridgeValues.buildBridgeResult(dialog.context, bridgeConfig);
            if (null != result) {
                function.onCallBack(new Gson().toJson(result));
            } else {
                // A null result is reported to the page as {"status":-1}.
                Map data_default = new HashMap();
                data_default.put("status", -1);
                function.onCallBack(new Gson().toJson(data_default));
            }
        }
    }
}
