/*
 * Logs in with a mobile number and an SMS code through user/loginBySMSCode, adding a fixed source.
 * The reply's "data" object is decoded into a UserInfoEntry.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码登录请求
 */
public class SmsCodeLoginRequest extends ApiRequest {

    private String mobile;
    private String code;

    public SmsCodeLoginRequest(String mobile, String code) {
        super("https://api.example/makeup/makeup/", "user/loginBySMSCode");
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        map.put("mobile", mobile);
        map.put("code", code);
        // source is the constant 1, sent as the string "1".
        map.put("source", String.valueOf(1));
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // Throws JSONException when "data" is missing or not an object. A null result from
        // JsonUtil makes the method return false.
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), UserInfoEntry.class);
        return data != null;
    }
}
