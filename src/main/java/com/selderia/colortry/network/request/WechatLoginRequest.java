/*
 * Logs in with a WeChat profile through user/loginByWebchat, passing only a path to the base
 * constructor. buildParams copies the union id, nickname, sex and avatar URL from the WXUserInfo,
 * plus a fixed source of 1. The reply's "data" object becomes a UserInfoEntry.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.beans.WXUserInfo;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录请求
 */
public class WechatLoginRequest extends ApiRequest {

    private WXUserInfo wxUser;

    public WechatLoginRequest(WXUserInfo wxUser) {
        super("user/loginByWebchat");

        this.wxUser = wxUser;
    }

    @Override
    public Map<String, String> buildParams() {
        // wxUser must be non-null here, because its fields are read directly. A null profile
        // throws NullPointerException while the parameters are built.
        Map<String, String> map = super.buildParams();
        map.put("unionId", wxUser.unionid);
        map.put("nickname", wxUser.nickname);
        // sex is sent as its decimal string, and source as the constant "1".
        map.put("gender", String.valueOf(wxUser.sex));
        map.put("source", String.valueOf(1));
        map.put("avatar", wxUser.headimgurl);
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
