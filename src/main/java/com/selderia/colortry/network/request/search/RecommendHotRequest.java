/*
 * Loads hot recommendations with only the base parameters, since buildParams is not overridden,
 * and parses the reply's data object into a RecommendHot.
 */
package com.selderia.colortry.network.request.search;

import com.selderia.colortry.beans.search.RecommendHot;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendHotRequest extends ApiRequest {

    public RecommendHotRequest() {
        super("https://api.example/makeup/", "makeup/homePage/recommend_hot");
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        // Returns false only when the parse yields null.
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(),RecommendHot.class);
        return data != null;
    }
}
