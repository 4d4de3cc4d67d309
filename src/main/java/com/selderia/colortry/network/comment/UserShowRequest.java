/*
 * Fetches a user page from "user/showNew", passing both otherUserId and userId, and maps the
 * response's data object onto HomePageEntry through JsonUtil.
 */
package com.selderia.colortry.network.comment;

import com.selderia.colortry.beans.HomePageEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserShowRequest extends ApiRequest {
	private String otherUserId;
	private String userId;

	public UserShowRequest(String otherUserId, String userId) {
		// Unlike the other requests in this package, this one uses the base path with the doubled
		// makeup segment, so swapping it for theirs would change the endpoint called.
		super("https://api.service.example/makeup/makeup/", "user/showNew");
		this.otherUserId = otherUserId;
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("otherUserId", otherUserId);
		map.put("userId", userId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String jsonStr = resp.getJSONObject("data").toString();
		data = JsonUtil.fromJson(jsonStr, HomePageEntry.class);
		// False when JsonUtil yields null.
		return data != null;
	}
}
