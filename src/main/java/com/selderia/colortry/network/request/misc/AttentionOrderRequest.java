/*
 * Follows brands in the home-visit order flow by sending the user id and brand ids. parseData
 * reads nothing and always returns true.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注品牌
 */
public class AttentionOrderRequest extends ApiRequest {

    private String brandIds;

    private String userId;

    /**
     * The first argument, named method, is the user id. brandIds is passed through as one string,
     * without splitting or checking.
     */
    public AttentionOrderRequest(String method,String brandIds) {
        super("https://service.example/makeup/", "private/order/attention");
        this.userId = method;
        this.brandIds = brandIds;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        map.put("userId", userId);
        map.put("brandIds", brandIds);
        return map;
    }

    @Override
    public boolean parseData(JSONObject res) throws JSONException {
        return true;
    }
}
