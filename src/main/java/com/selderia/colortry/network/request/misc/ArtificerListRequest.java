/*
 * Fetches the list of home-visit makeup artists for one-to-one service and converts the response's
 * "data" object into an ArtificersListEntry.
 */
package com.selderia.colortry.network.request.misc;

import android.text.TextUtils;

import com.selderia.colortry.beans.technician.ArtificersListEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上门定制服务中的上门试妆师列表
 */
public class ArtificerListRequest extends ApiRequest {

    private String userId;

    public ArtificerListRequest(String method) {
        super("https://service.example/makeup/", "artificer/list");
        this.userId = method;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // The user id is optional, but isOneToOne and a count of 30 are sent on every call, and
        // nothing in this class lets a caller change either.
        if(!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }
        map.put("isOneToOne", "true");
        map.put("count", String.valueOf(30));
        return map;
    }

    @Override
    public boolean parseData(JSONObject res) throws JSONException {
    	// getJSONObject throws JSONException if the response lacks a "data" object.
    	data = JsonUtil.fromJson(res.getJSONObject("data").toString(), ArtificersListEntry.class);
        return data != null;
    }

}
