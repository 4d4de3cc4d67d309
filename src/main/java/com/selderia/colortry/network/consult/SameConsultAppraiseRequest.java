/*
 * Sends a rating text for one consult id to the same-consult appraise endpoint and reports success
 * whenever the reply has a "data" key, keeping nothing from it.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SameConsultAppraiseRequest extends ApiRequest {

    private String appraise;
    private String consultId;

    public SameConsultAppraiseRequest(String consultId, String appraise) {
		super("https://api.example/makeup/", "ask/consult/same/appraise");
		this.appraise = appraise;
		this.consultId = consultId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("consultId", consultId);
        params.put("appraise", appraise);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// A missing "data" throws JSONException; empty or "null" text skips the object lookup, and
		// every other path ends in true.
		String dataJson = json.getString("data");
		if (!TextUtils.isEmpty(dataJson)&&!dataJson.equals("null")) {
			JSONObject obj = json.getJSONObject("data");
			if (obj != null) {

			}
		}
        return true;
    }

}
