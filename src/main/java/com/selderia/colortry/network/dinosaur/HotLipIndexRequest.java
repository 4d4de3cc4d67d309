/*
 * Fetches the hot lip colour index for an optional user and maps the reply's data object to a
 * HotLipIndex in the inherited data field. An update time of zero is treated as absent and is not
 * sent.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.HotLipIndex;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotLipIndexRequest extends ApiRequest {
    // 获取热门唇色色号  接口
    private String userId;
    /**
     * This is a boxed Long, so it must not be null: the zero check in buildParams unboxes it and
     * would throw NullPointerException.
     */
    private Long updateTime;

    public HotLipIndexRequest(String userId, Long updateTime) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/hotLipIndex");
        this.userId = userId;
        this.updateTime = updateTime;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        // For example, an updateTime of 0 sends no updateTime key, while 1500 sends "1500".
        if(0!=updateTime)
            params.put("updateTime", String.valueOf(updateTime));
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Throws JSONException if data is missing or not an object, and returns false when the
        // bean is null.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(), HotLipIndex.class);
        return data != null;
    }
}
