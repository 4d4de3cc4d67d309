/*
 * Fetches the detail of a cosmetic and maps the reply's data object to a CosmeticsDetail in the
 * inherited data field. Each of the three ids is optional and is sent only when it is neither null
 * nor empty, so a call may carry any subset of them.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.CosmeticsDetail;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 化妆详情
 *
 */
public class CosmeticsDetailRequest extends ApiRequest {
    private String userId;
    private String seriesId;
    private String cosmeticsId;

    /**
     * Parameters arrive as userId, cosmeticsId, seriesId, while most requests here take userId
     * last, so check the order at call sites.
     */
    public CosmeticsDetailRequest(String userId, String cosmeticsId, String seriesId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/cosmeticsDetail");
        this.cosmeticsId = cosmeticsId;
        this.seriesId = seriesId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Each of these checks is independent; if all three ids are empty, only the parent's
        // parameters are sent.
        if (!TextUtils.isEmpty(cosmeticsId))
            params.put("cosmeticsId", cosmeticsId);
        if (!TextUtils.isEmpty(seriesId))
            params.put("seriesId", seriesId);
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // getJSONObject throws JSONException when data is absent or not an object, and a null bean
        // makes the method return false.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(), CosmeticsDetail.class);
        return data != null;
    }
}
