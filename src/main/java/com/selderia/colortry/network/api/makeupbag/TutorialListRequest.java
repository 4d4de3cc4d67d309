/*
 * Fetches the full tutorial list from tutorial/list. The caller's timestamp is always sent, and
 * the data array is converted into a List of Tutorial through TutorialListTypeToken.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取全部妆容教程列表
 *
 */

public class TutorialListRequest extends ApiRequest {
    private String typeName;
    private long timestamp;

    public TutorialListRequest(long timestamp) {
        super("https://api.example/makeup/makeup/", "tutorial/list");

        this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        // The long is sent as decimal text, for example 1500 becomes "1500"; the parameter is sent
        // even when the value is 0.
        params.put("timestamp", String.valueOf(timestamp));

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        JSONArray array = o.getJSONArray("data");
        Type type = new TutorialListTypeToken(this).getType();
        data = JsonUtil.fromJson(array.toString(), type);

        return data != null;
    }
}
