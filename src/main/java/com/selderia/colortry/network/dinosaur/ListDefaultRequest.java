/*
 * Fetches the user's default storage listing and maps the reply's data object to a
 * ListDefaultFootBean kept in the inherited data field. The first constructor argument is dropped,
 * so only the optional user id and a fixed dlib reach the request.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.ListDefaultFootBean;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListDefaultRequest extends ApiRequest {
    // 仓库接口
    private String userId;

    /**
     * @param lastEvalutedKey 未使用
     * */
    public ListDefaultRequest(String lastEvalutedKey, String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/listDefault");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        // Written as the literal "3", the same text other requests build with String.valueOf(3).
        params.put("dlib", "3");
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // A missing or non-object data throws JSONException; otherwise, the return value tells
        // whether a bean was produced.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(), ListDefaultFootBean.class);
        return data != null;
    }
}
