/*
 * Fetches the content of one user message by its id and maps the data object of the reply to a
 * UserPage result.
 */
package com.selderia.colortry.network.message;

import com.selderia.colortry.beans.UserPage;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户消息内容
 */

public class UserInfoRequest extends ApiRequest {
    private String messageId;

    public UserInfoRequest(String messageId) {
        super("https://api.example/makeup/", "message/user/info");
        this.messageId = messageId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // messageId is the only parameter added beyond the base set, and it is added without a
        // null or empty check.
        params.put("messageId", messageId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        // A reply that lacks a data object throws JSONException here.
        body = body.getJSONObject("data");
        UserPage userPage = JsonUtil.fromJson(body.toString(), UserPage.class);
        data = userPage;
        return data != null;
    }
}
