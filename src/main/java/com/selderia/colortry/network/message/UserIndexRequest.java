/*
 * Loads the user's message index, optionally keyed by user id, and decodes the data array of the
 * reply into a List of UserIndex through UserIndexTypeToken.
 */
package com.selderia.colortry.network.message;

import android.text.TextUtils;

import com.selderia.colortry.beans.UserIndex;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户消息首页
 */

public class UserIndexRequest extends ApiRequest{

    private String userId;

    public UserIndexRequest(String userId) {
        super("https://api.example/makeup/", "message/user/index");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // The user id is left out of the parameters when it is null or empty, rather than sent
        // blank.
        if(!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        // getJSONArray throws JSONException if data is absent or is not an array. Otherwise any
        // non-null list, even an empty one, counts as success.
        JSONArray jsonArray = body.getJSONArray("data");
        Type jsonType = new UserIndexTypeToken(this).getType();
        List<UserIndex> messageList = (List<UserIndex>)JsonUtil.fromJson(jsonArray.toString(), jsonType);
        data = messageList;
        return data != null;
    }
}
