/*
 * Sends the "activity/check" call with the isAfterPop flag added to the base parameters and reads
 * an integer count from the response's data object, keeping it for getCount and in data.
 */
package com.selderia.colortry.network.activity;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCheckRequest extends ApiRequest {
	private boolean isAfterPop;
	private String label; // 目前默认为空
	private int count;

	public ActivityCheckRequest(boolean isAfterPop) {
		super("https://api.service.example/makeup/makeup/", "activity/check");
		this.isAfterPop = isAfterPop;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("isAfterPop", String.valueOf(isAfterPop));
		return map;
	}

	public int getCount() {
		return count;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		count = resp.getJSONObject("data").getInt("count");
		data = count;
		// A count of 0 still returns true; only a negative count gives false.
		return count >= 0;
	}

}
