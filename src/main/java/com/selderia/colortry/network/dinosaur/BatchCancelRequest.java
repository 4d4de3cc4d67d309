/*
 * Cancels the saved state for a batch of cosmetics ids for an optional user, without reading the
 * reply. The ids travel as one string parameter, and the user id is dropped when it is null or
 * empty.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchCancelRequest extends ApiRequest {
    // 批量取消收藏状态  接口
    private String userId;
    private String cosmeticsIds;

    public BatchCancelRequest(String cosmeticsIds, String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/batchCancel");
        this.cosmeticsIds = cosmeticsIds;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Always sent, even when null or empty, unlike userId.
        params.put("cosmeticsIds", cosmeticsIds);
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Returning true means any reply that reaches parsing is treated as done.
        return true;
    }
}
