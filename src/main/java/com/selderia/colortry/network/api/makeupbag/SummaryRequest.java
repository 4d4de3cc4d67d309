/*
 * Fetches a user's summary from cosmetics/pack/user/summary. The user id is sent only when it is
 * non-empty, and parseData maps the data object onto a single Summary.
 */
package com.selderia.colortry.network.api.makeupbag;

import android.text.TextUtils;

import com.selderia.colortry.beans.makeupBag.Summary;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户妆容摘要
 *
 */

public class SummaryRequest extends ApiRequest {
    private String userId;

    public SummaryRequest(String userId) {
        super("https://api.example/makeup/makeup/", "cosmetics/pack/user/summary");

        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        // TextUtils.isEmpty is true for both null and "", so in either case no userId key is sent
        // at all.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        // getJSONObject throws JSONException unless data holds a JSON object, so an array or a
        // missing key never reaches JsonUtil.
        JSONObject dataObject = o.getJSONObject("data");
        data = JsonUtil.fromJson(dataObject.toString(), Summary.class);

        return data != null;
    }
}
