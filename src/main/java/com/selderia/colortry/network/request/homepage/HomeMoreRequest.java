/*
 * Loads further home page items after what the caller has already shown. It tells the server how
 * far courses and news have been shown and whether an activity is on screen. The data array is
 * then parsed into a list of MakeupIndexEntry through a Gson type token.
 */
package com.selderia.colortry.network.request.homepage;

import android.content.Context;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMoreRequest extends ApiRequest {
    private Context context;
    private String courseDay;//当前课程展示到第n天。
    private String newsDay;//每日新闻展示到第n天。
    private boolean hasActivity;//当前是否有活动展示
    private long activitySort;//当前展示活动内容的sort值

    public HomeMoreRequest(String courseDay, String newsDay, boolean hasActivity, long activitySort) {
        super("https://api.example/makeup/makeup/", "homePage/index/more");
        this.courseDay = courseDay;
        this.newsDay = newsDay;
        this.hasActivity = hasActivity;
        this.activitySort = activitySort;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("dlib", String.valueOf(3));
        params.put("courseDay", courseDay);
        params.put("newsDay", newsDay);
        // hasActivity becomes "true" or "false" and activitySort its decimal text, so activitySort
        // is sent even when hasActivity is false.
        params.put("hasActivity", String.valueOf(hasActivity));
        params.put("activitySort", String.valueOf(activitySort));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray object = json.getJSONArray("data");
        Type typeList = new HomeMoreTypeToken().getType();
        data = (List) JsonUtil.fromJson(object.toString(), typeList);
        // A null parse makes this return false; a missing data array throws JSONException.
        return data != null;
    }


}
