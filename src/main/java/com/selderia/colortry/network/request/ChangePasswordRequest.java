/*
 * Sends the mobile number, captcha and new password to user/changePassword. parseData ignores the
 * reply, returns true every time and leaves data unset.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码请求
 */
public class ChangePasswordRequest extends ApiRequest {

    private String mobile;
    private String captcha;
    private String password;

    public ChangePasswordRequest(String mobile, String captcha, String password) {
        super("https://api.example/makeup/makeup/", "user/changePassword");
        this.mobile = mobile;
        this.captcha = captcha;
        this.password = password;
    }

    @Override
    public Map<String, String> buildParams() {
        // All three values are added with no empty checks, so each key is present even when its
        // value is empty. Any base parameter with the same key is overwritten.
        Map<String, String> map = super.buildParams();
        map.put("mobile", mobile);
        map.put("captcha", captcha);
        map.put("password", password);
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        return true;
    }
}
