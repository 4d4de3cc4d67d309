/*
 * Saves a batch of cosmetics ids together with a brand id and a series id for an optional user,
 * and the reply body is not read. Of the four values, only userId is checked before it is added to
 * the parent's parameters.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchSaveRequest extends ApiRequest {
    // 批量保存仓库  接口
    private String userId;
    private String brandId;
    private String seriesId;
    private String cosmeticsIds;

    /**
     * The argument order is cosmeticsIds, brandId, seriesId, userId, which differs from the
     * assignment order below. Swapping the two middle strings at a call site would still compile
     * and send them under the wrong keys.
     */
    public BatchSaveRequest(String cosmeticsIds, String brandId, String seriesId, String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/batchSave");
        this.cosmeticsIds = cosmeticsIds;
        this.userId = userId;
        this.seriesId = seriesId;
        this.brandId = brandId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // These three keys are written unconditionally, whatever their values.
        params.put("cosmeticsIds", cosmeticsIds);
        params.put("brandId", brandId);
        params.put("seriesId", seriesId);
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Success is assumed for any reply that reaches parsing.
        return true;
    }
}
