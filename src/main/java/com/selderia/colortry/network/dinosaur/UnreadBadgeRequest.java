/*
 * Fetches the unread markers for an optional user and maps the reply's data object to an
 * UnReadBadge in the inherited data field. Unlike the list, isJoin and isLike card requests, it
 * adds no dlib.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.UnReadBadge;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadBadgeRequest extends ApiRequest {
    // 获取未读标记
    private String userId;

    public UnreadBadgeRequest(String userId) {
        super("https://api.example/makeup/dinosaur/", "card/flip/unread");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Left out when null or "", and in that case the parent's parameters alone are sent.
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Throws JSONException when data is absent or not an object, and false means conversion
        // gave null.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(),
                UnReadBadge.class);
        return data != null;
    }
}
