/*
 * Fetches up-to-date user info from user/infoNew, optionally for a given userId. The reply's
 * "data" object is decoded into a UserInfoNew.
 */
package com.selderia.colortry.network.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.UserInfoNew;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取最新用户信息
 */
public class UserInfoRequest extends ApiRequest {

    private String userId;

    public UserInfoRequest(String userId) {
        super("https://api.example/makeup/makeup/", "user/infoNew");

        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // A null or empty userId leaves the key out, so the request carries only the base
        // parameters.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // Throws JSONException when "data" is missing or not an object. Returns false when
        // JsonUtil yields null.
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), UserInfoNew.class);
        return data != null;
    }
}
