/*
 * Fetches a WeChat user's profile for an access token and open id. It follows the same steps as
 * the token request: url is set after the base constructor, inherited parameters are cleared, and
 * the whole response object becomes the result.
 */
package com.selderia.colortry.network.wechat;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequest extends ApiRequest {

    private String accessToken;
    private String openId;

    public UserInfoRequest(String accessToken, String openId) {
        super("");

        this.url = "https://api.weixin.qq.com/sns/userinfo";

        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    public Map<String, String> buildParams() {

        Map<String, String> params = super.buildParams();
        params.clear();

        params.put("access_token", accessToken);
        params.put("openid", openId);
        params.put("lang", "zh_CN");

        return params;
    }

    @Override
    public boolean parseResponse(JSONObject response) {
        // Any exception from parsing becomes a false result instead of being thrown.
        try {
            return parseData(response);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean parseData(JSONObject data) throws JSONException {
        this.data = data;
        return this.data != null;
    }
}
