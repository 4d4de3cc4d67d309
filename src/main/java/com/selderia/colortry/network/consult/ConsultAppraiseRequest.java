/*
 * Sends a rating text for one answer id and reports success whenever the reply contains a "data"
 * key, storing nothing from it.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultAppraiseRequest extends ApiRequest {

    private String appraise;
    private String answerId;

    public ConsultAppraiseRequest(String answerId, String appraise) {
		super("https://api.example/makeup/", "ask/consult/appraise");
		this.appraise = appraise;
		this.answerId = answerId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("answerId", answerId);
        params.put("appraise", appraise);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// getString throws JSONException if "data" is absent, so the true below is reached only
		// when the key exists; empty or "null" text skips the object lookup.
		String dataJson = json.getString("data");
		if (!TextUtils.isEmpty(dataJson)&&!dataJson.equals("null")) {
			JSONObject obj = json.getJSONObject("data");
			if (obj != null) {

			}
		}
        return true;
    }

}
