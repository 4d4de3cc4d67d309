/*
 * Asks user/getCaptcha to send a code to a mobile number. The parameters carry the number, an
 * optional type and a fixed appType of 1. The reply's "data" integer is kept as the result.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码的请求
 */
public class CaptchaRequest extends ApiRequest {

    // 手机号码
    private String mobile;
    private int type;

    public CaptchaRequest(String mobile,int type) {
        super("https://api.example/makeup/makeup/", "user/getCaptcha");
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        map.put("mobile", mobile);
        // Only types 1 and 2 are sent. Any other value, such as 0, leaves the type key out
        // entirely.
        if (1 == type)
            map.put("type", "1");
        else if (2 == type)
            map.put("type", "2");
        map.put("appType", "1");
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // getInt throws JSONException when "data" is missing or not numeric, so reaching the
        // return means an integer was stored.
        data = response.getInt("data");
        return true;
    }
}
