/*
 * Queries ask/consult/unread for unread consultation data, optionally for a given user. The
 * reply's "data" object is decoded into a ConsultUnRead.
 */
package com.selderia.colortry.network.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.consult.ConsultUnRead;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnreadConsultRequest extends ApiRequest {

    private String userId;

    public UnreadConsultRequest(String userId) {
        super("https://api.example/makeup/", "ask/consult/unread");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // A null or empty userId sends no userId key, so the request goes out with only the base
        // parameters.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), ConsultUnRead.class);

        // Returns true even when JsonUtil yields null, so a caller can see success while data is
        // null.
        return true;
    }
}
