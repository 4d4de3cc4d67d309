/*
 * Fetches the home page lessons matched to a user, sending userId and a fixed dlib value. It
 * parses the data array into a List<MakeupLessonEntry> through its own type token.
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
 * 首页匹配化妆课程
 */
public class LessonSuitListRequest extends ApiRequest {
    private String userId;

    public LessonSuitListRequest(String userId) {
        super("https://api.example/makeup/makeup/", "lesson/list/suit");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // userId is put with no emptiness check, and dlib is always "3".
        params.put("userId", userId);
        params.put("dlib",String.valueOf(3));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray object = json.getJSONArray("data");
        Type typeList = new LessonSuitTypeToken().getType();
        data = (List) JsonUtil.fromJson(object.toString(), typeList);
        // Returns false on a null parse; a missing data array throws JSONException.
        return data != null;
    }
}
