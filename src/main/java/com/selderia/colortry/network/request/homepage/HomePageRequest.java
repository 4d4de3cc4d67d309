/*
 * Loads the main home page list, always sending a fixed dlib value and adding casualMemberId only
 * when it is present. It parses the data array into a List<MakeupIndexEntry> through its type
 * token.
 */
package com.selderia.colortry.network.request.homepage;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页接口
 */
public class HomePageRequest extends ApiRequest {

    private String casualMemberId;

    public HomePageRequest(String casualMemberId) {
        super("https://api.example/makeup/makeup/", "homePage/index");
        this.casualMemberId = casualMemberId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("dlib", String.valueOf(3));
        // A null or empty casualMemberId is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(casualMemberId)) {
            params.put("casualMemberId", casualMemberId);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray object = json.getJSONArray("data");
        Type typeList = new HomePageTypeToken().getType();
        data = (List) JsonUtil.fromJson(object.toString(), typeList);
        // Returns false when the parser yields null.
        return data != null;
    }
}
