/*
 * Loads study shows for a given timestamp, posting to the same list endpoint as the
 * lesson-filtered request. It parses the data array into a List<StudyShow> through its own type
 * token.
 */
package com.selderia.colortry.network.request.content;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习晒列表
 */
public class StudyShowListRequest extends ApiRequest {
    private long timestamp;

    public StudyShowListRequest(long timestamp) {
        super("https://api.example/makeup/makeup/", "study/show/list");
        this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // The long is sent as plain decimal text with no formatting; for example 1500 becomes
        // "1500".
        params.put("timestamp", String.valueOf(timestamp));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray object = json.getJSONArray("data");
        Type typeList = new StudyShowListTypeToken().getType();
        data = (List) JsonUtil.fromJson(object.toString(), typeList);
        return true;
    }
}
