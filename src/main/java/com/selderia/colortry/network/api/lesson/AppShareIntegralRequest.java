/*
 * Reports a share for the given soaId and parses the returned data object into a MainGoldEntry.
 */
package com.selderia.colortry.network.api.lesson;

import com.selderia.colortry.beans.mainFragment.MainGoldEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 分享获取积分
public class AppShareIntegralRequest extends ApiRequest {
	private String soaId;

	public AppShareIntegralRequest(String soaId) {
		super("https://api.example/makeup/makeup/", "app/shareIntegral");
		this.soaId = soaId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// soaId is put without an emptiness check, unlike the userId fields that the feedback
		// requests skip when empty.
		params.put("soaId", soaId);
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException when data is missing or is not an object, so parsing
		// stops here instead of returning false.
		JSONObject dataJson = json.getJSONObject("data");
		if (dataJson != null) {
			data = JsonUtil.fromJson(dataJson.toString(), MainGoldEntry.class);
		}
		return true;
	}
}
