/*
 * Asks whether a user has joined and stores the reply's isJoin flag in the inherited data field.
 * The user id is optional, and a fixed dlib of "3" is always sent.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户是否已参加
 *
 */
public class IsJoinRequest extends ApiRequest {
    private String userId;

    public IsJoinRequest(String userId) {
        super("https://api.example/makeup/dinosaur/", "card/flip/isJoin");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        params.put("dlib", String.valueOf(3));
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // getJSONObject and getBoolean throw JSONException when data is missing, or when isJoin is
        // absent or not a boolean. org.json's getBoolean also accepts the text "true" or "false".
        data = content.getJSONObject("data").getBoolean("isJoin");
        return data != null;
    }
}
