/*
 * Sets whether a user likes a given day card, and the reply body is not read. dayCardId, the like
 * flag and a fixed dlib are always sent, while userId is left out when it is null or empty.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//设置卡片是否喜欢
public class IsLikeRequest extends ApiRequest {
    private String userId;
    private String dayCardId;
    private boolean isLike;

    public IsLikeRequest(String userId,String dayCardId, boolean isLike) {
        super("https://api.example/makeup/dinosaur/", "card/flip/isLike");
        this.userId = userId;
        this.dayCardId = dayCardId;
        this.isLike = isLike;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        params.put("dayCardId", dayCardId);
        // The boolean becomes the text "true" or "false".
        params.put("isLike", String.valueOf(isLike));
        params.put("dlib", String.valueOf(3));
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Any reply that gets this far counts as success.
        return true;
    }
}
