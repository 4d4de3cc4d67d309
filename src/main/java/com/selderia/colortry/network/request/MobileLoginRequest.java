/*
 * Logs in with a mobile number and password through user/loginByMobile. The reply's "data" object
 * is decoded into a UserInfoEntry.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机、密码 登录
 */
public class MobileLoginRequest extends ApiRequest {

    private String mobile;
    private String password;

    public MobileLoginRequest(String mobile, String password) {
        super("https://api.example/makeup/makeup/", "user/loginByMobile");
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public Map<String, String> buildParams() {
        // Both values are put without empty checks, so the mobile and password keys are always
        // sent, possibly empty.
        Map<String, String> map = super.buildParams();
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // Throws JSONException when "data" is missing or not an object. Returns false when
        // JsonUtil yields null.
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), UserInfoEntry.class);
        return data != null;
    }
}
