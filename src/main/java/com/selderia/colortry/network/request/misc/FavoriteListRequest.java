/*
 * Loads the user's favourites from the repository favourite-list endpoint and converts the
 * response's "data" object into a FavoriteInformationEntry.
 */
package com.selderia.colortry.network.request.misc;

import android.text.TextUtils;

import com.selderia.colortry.beans.v260Beans.FavoriteInformationEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户收藏
 */
public class FavoriteListRequest extends ApiRequest {

    private String userId;

    public FavoriteListRequest(String method) {
        super("https://service.example/makeup/", "makeup/repository/favoriteList");
        userId = method;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // A null or empty user id leaves the key out, and only the base parameters are sent.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public boolean parseData(JSONObject res) throws JSONException {

        // Success is reported only when the conversion yields a non-null object.
        data =JsonUtil.fromJson(res.getJSONObject("data").toString() ,FavoriteInformationEntry.class);

        return data!= null;
    }
}
