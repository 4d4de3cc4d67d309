/*
 * Fetches a page of user messages for one classify value, optionally sending a timestamp, and maps
 * the data object of the reply to a UserPageMessage.
 */
package com.selderia.colortry.network.message;

import com.selderia.colortry.beans.UserPageMessage;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户消息列表
 */

public class UserPageRequest extends ApiRequest{

    private int classify;
    private long timestamp;

    public UserPageRequest(int classify, long timestamp) {
        super("https://api.example/makeup/", "message/user/page");
        this.classify = classify;
        this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // classify is always sent as decimal text, so 2 becomes "2".
        params.put("classify", String.valueOf(classify));
        // Zero means no timestamp: with 0 the key is omitted and only classify is sent. Any
        // nonzero value, negatives included, is sent.
        if(0 != timestamp){
            params.put("timestamp", String.valueOf(timestamp));
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        body = body.getJSONObject("data");
        UserPageMessage userPageMessage = JsonUtil.fromJson(body.toString(), UserPageMessage.class);
        data = userPageMessage;
        return data != null;
    }
}
