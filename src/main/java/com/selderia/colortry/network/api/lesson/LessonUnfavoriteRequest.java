/*
 * Removes a lesson from the user's favorites by sending its id. It mirrors the favorite request
 * apart from the endpoint path.
 */
package com.selderia.colortry.network.api.lesson;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 取消收藏课程
public class LessonUnfavoriteRequest extends ApiRequest {

    private int unused;
    private String lessonId;

    public LessonUnfavoriteRequest(String lessonId) {
        super("https://api.example/makeup/makeup/", "lesson/unfavorite");
        this.lessonId = lessonId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("lessonId", lessonId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        // getString throws JSONException when data is absent. An empty value returns false and a
        // non-empty one returns true, with data left unset.
        return !TextUtils.isEmpty(json.getString("data"));
    }
}
