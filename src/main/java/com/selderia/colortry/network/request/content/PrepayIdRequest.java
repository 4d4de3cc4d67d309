/*
 * Asks the payment endpoint for a prepay id for one order, sending orderId as the only added
 * parameter and parsing the reply's data object into a PrepayId.
 */
package com.selderia.colortry.network.request.content;

import com.selderia.colortry.nativeJs.bean.PrepayId;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取支付ID
 */
public class PrepayIdRequest extends ApiRequest {

    private String orderId;

    public PrepayIdRequest(String orderId) {
        super("https://api.example/makeup/", "pay/wechat/getPrepayId");
        this.orderId = orderId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("orderId", orderId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        // A missing or non-object data field throws JSONException; a null parse result yields
        // false.
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), PrepayId.class);
        return data != null;
    }
}
