/*
 * Logs in or registers through user/logon with mobile, captcha and password. The reply's "data"
 * object is decoded into a UserInfoEntry.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录/注册的请求
 */
public class LogonRequest extends ApiRequest {

    private String mobile;
    private String captcha;
    private String password;

    public LogonRequest(String mobile, String captcha, String password) {
        super("https://api.example/makeup/makeup/", "user/logon");
        this.mobile = mobile;
        this.captcha = captcha;
        this.password = password;
    }

    @Override
    public Map<String, String> buildParams() {
        // All three fields are added without empty checks, unlike the optional fields of other
        // requests, so every key is always present.
        Map<String, String> map = super.buildParams();
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("password", password);
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // Throws JSONException when "data" is missing or not an object. If JsonUtil returns null,
        // the method returns false and the request counts as unparsed.
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), UserInfoEntry.class);
        return data != null;
    }
}
