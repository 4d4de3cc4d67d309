/*
 * Reports one user message as read, identified by its message and sequence ids, and ignores the
 * reply body.
 */
package com.selderia.colortry.network.message;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户已读请求
 */

public class UserReadRequest extends ApiRequest {

    private String messageId;
    private String sequenceId;

    public UserReadRequest(String messageId, String sequenceId) {
        super("https://api.example/makeup/", "message/user/read");
        this.messageId = messageId;
        this.sequenceId = sequenceId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // Both ids are always put in, with no check for null or empty values.
        params.put("messageId", messageId);
        params.put("sequenceId", sequenceId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        // Any body counts as success, since nothing in it is read.
        return true;
    }
}
