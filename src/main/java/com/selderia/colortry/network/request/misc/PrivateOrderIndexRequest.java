/*
 * Loads the home-visit custom order home page for a city and converts the response's "data" object
 * into a CustomiseIndex.
 */
package com.selderia.colortry.network.request.misc;

import android.text.TextUtils;

import com.selderia.colortry.beans.v260Beans.CustomiseIndex;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上门定制首页
 */
public class PrivateOrderIndexRequest extends ApiRequest {

    private String city;

    private String userId;

    /**
     * The first argument, named method, is the user id and the second is the city. Their order
     * matters, since both are strings.
     */
    public PrivateOrderIndexRequest(String method,String city) {
        super("https://service.example/makeup/", "private/order/index");
        this.userId = method;
        this.city = city;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // userId is optional, but city is put on every call without a check.
        if(!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }
        map.put("city", city);
        return map;
    }

    @Override
    public boolean parseData(JSONObject res) throws JSONException {
        data = JsonUtil.fromJson(res.getJSONObject("data").toString(), CustomiseIndex.class);
        return data != null;
    }
}
