/*
 * Fetches the home page customised courses for a user and city, sending both along with a fixed
 * dlib value, and parses the reply's data object into a CustomiseIndexEntry.
 */
package com.selderia.colortry.network.request.homepage;

import com.selderia.colortry.beans.v245Beans.CustomiseIndexEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页定制化课程
 */
public class CustomiseIndexRequest extends ApiRequest{
    private String userId;
    private String city;

    public CustomiseIndexRequest(String userId, String city) {
        super("https://api.example/makeup/", "customise/index");
        this.userId = userId;
        this.city = city;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // userId and city are put with no emptiness check, so whatever the caller gave is placed
        // in the map as is.
        params.put("userId", userId);
        params.put("city",city);
        params.put("dlib", String.valueOf(3));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), CustomiseIndexEntry.class);
        return data != null;
    }
}
