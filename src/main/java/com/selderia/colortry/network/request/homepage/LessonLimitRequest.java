/*
 * Loads the home page limited-time lessons with an optional sort value and parses the data array
 * into a List<MakeupLessonEntry> using its type token.
 */
package com.selderia.colortry.network.request.homepage;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页限时课程
 */
public class LessonLimitRequest extends ApiRequest {
    private int sort;

    public LessonLimitRequest(int sort) {
        super("https://api.example/makeup/makeup/", "lesson/limit");
        this.sort = sort;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // -1 表示不传排序参数
        if (-1 != sort) {
            // Every value other than -1 is sent as text, including 0 and other negatives; for
            // example 5 goes out as "5".
            params.put("sort", String.valueOf(sort));
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray object = json.getJSONArray("data");
        Type typeList = new LessonLimitTypeToken().getType();
        data = (List) JsonUtil.fromJson(object.toString(), typeList);
        // Returns false when parsing gives null.
        return data != null;
    }
}
