/*
 * Loads the question home data with no parameters beyond the base ones and parses the reply's data
 * object into a ConsultAskHomeQuestionEntry.
 */
package com.selderia.colortry.network.request.homepage;

import com.selderia.colortry.beans.v245Beans.ConsultAskHomeQuestionEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提问首页数据
 */
public class ConsultAskHomeRequest extends ApiRequest {

    public ConsultAskHomeRequest() {
        super("https://api.example/makeup/", "ask/consult/index");
    }

    @Override
    public Map<String, String> buildParams() {
        // Returns the base parameters unchanged, so this request adds nothing of its own.
        return super.buildParams();
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {

        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), ConsultAskHomeQuestionEntry.class);

        return data != null;
    }
}
