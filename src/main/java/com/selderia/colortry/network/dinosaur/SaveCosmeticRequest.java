/*
 * Saves one cosmetics id for an optional user, along with a fixed dlib of "3". Parsing only checks
 * that the reply carries a data object and stores nothing in the inherited data field.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveCosmeticRequest extends ApiRequest {
    // 保存俺的色号
    private String userId;
    private String cosmeticsId;

    /**
     * Takes cosmeticsId before userId.
     */
    public SaveCosmeticRequest(String cosmeticsId, String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/save");
        this.userId = userId;
        this.cosmeticsId = cosmeticsId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        // Always sent, even if null or empty, unlike userId above.
        params.put("cosmeticsId", cosmeticsId);
        params.put("dlib", "3");
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // 响应中必须带有 data 对象，否则抛出异常
        content.getJSONObject("data");
        // Reached only when data was an object, so true here means that check passed.
        return true;
    }
}
