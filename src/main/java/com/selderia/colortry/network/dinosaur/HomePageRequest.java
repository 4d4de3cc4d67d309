/*
 * Loads the home page data for an optional user and maps the reply's data object to a HomePageBean
 * kept in the inherited data field. The parameters are the parent's, the user id when present, and
 * a fixed dlib of "3".
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.v260Beans.HomePageBean;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageRequest extends ApiRequest {
    // 获取首页数据
    private String userId;

    public HomePageRequest(String userId) {
        super("https://api.example/makeup/dinosaur/", "appHomePage/index");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Skipped when userId is null or "", so a call without a user carries no userId key.
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        params.put("dlib", String.valueOf(3));
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // A missing or non-object data throws JSONException, and a false return means conversion
        // gave null.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(),
                HomePageBean.class);
        return data != null;
    }
}
