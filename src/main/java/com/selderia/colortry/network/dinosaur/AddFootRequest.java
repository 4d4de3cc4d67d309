/*
 * Records a footprint for the given series ids for an optional user, and the server's reply body
 * is ignored. The constructor takes seriesIds before userId.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFootRequest extends ApiRequest {
    // 增加足迹  接口
    private String userId;
    private String seriesIds;

    public AddFootRequest(String seriesIds, String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/addFoot");
        this.userId = userId;
        this.seriesIds = seriesIds;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        // seriesIds is sent as one string exactly as given, with no null or empty check.
        params.put("seriesIds", seriesIds);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Success does not depend on the reply content.
        return true;
    }
}
