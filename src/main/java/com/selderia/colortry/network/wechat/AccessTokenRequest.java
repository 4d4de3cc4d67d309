/*
 * Exchanges a WeChat OAuth authorization code for an access token. The full endpoint is set on url
 * after the base constructor, and buildParams replaces the inherited parameters with the four the
 * endpoint expects. The raw response object is then kept as the result.
 */
package com.selderia.colortry.network.wechat;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenRequest extends ApiRequest {

    private String appId;
    private String appSecret;
    private String code;

    public AccessTokenRequest(String appId, String appSecret, String code) {
        super("");

        this.url = "https://api.weixin.qq.com/sns/oauth2/access_token";

        this.appId = appId;
        this.appSecret = appSecret;
        this.code = code;
    }

    @Override
    public Map<String, String> buildParams() {

        Map<String, String> params = super.buildParams();
        // Clearing drops whatever the base class put in, so only these four keys are sent.
        params.clear();

        params.put("appid", appId);
        params.put("secret", appSecret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");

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
