/*
 * Loads the home page for booking a home-visit makeup photo shoot, sending the user id, and
 * converts the response's "data" object into a CustomiseIndexEntry.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.beans.v245Beans.CustomiseIndexEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上门试妆预约拍摄首页
 * 
 */
public class PhotographOrderRequest extends ApiRequest {

	private String userId;

	public PhotographOrderRequest(String userId) {
		super("https://service.example/makeup/", "private/order/photograph");
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// The user id is put on every call with no emptiness check, unlike the optional userId in
		// most requests here.
		map.put("userId", userId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		data = JsonUtil.fromJson(res.getJSONObject("data").toString(),
				CustomiseIndexEntry.class);
		return data != null;
	}

}
