/*
 * Requests the combination course tied to a cosmetics item for a user, sending cosmeticsId, userId
 * and a fixed dlib value. It parses the reply's data object into a PreCreateNewEntry.
 */
package com.selderia.colortry.network.request.homepage;

import android.content.Context;

import com.selderia.colortry.beans.newBags.PreCreateNewEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *组合课程
 */
public class CombinationRequest extends ApiRequest {
    private Context context;
    private String cosmeticsId;
    private String userId;

    public CombinationRequest(Context context,String cosmeticsId, String userId) {
        super("https://api.example/makeup/", "cosmetics/relation/course/combination");
        this.context = context;
        this.cosmeticsId = cosmeticsId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("cosmeticsId", cosmeticsId);
        params.put("userId", userId);
        // dlib is always the constant "3", whatever the caller passes in.
        params.put("dlib", "3");
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        // A null parse result makes this return false; a missing data object throws JSONException
        // instead.
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), PreCreateNewEntry.class);
        return data != null;
    }
}
