/*
 * Loads the pack index page, adding the user id only when it is non-empty, and converts the
 * response's "data" object into a MakeUpHomeEntry.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.text.TextUtils;

import com.selderia.colortry.beans.v250Beans.MakeUpHomeEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 妆容馆首页
 * 
 */

public class PackIndexRequest extends ApiRequest {

	private String userId;

	public PackIndexRequest(String method) {
		super("https://service.example/makeup/", "cosmetics/pack/index");
		// The single constructor argument, named method, is the user id that buildParams sends.
		userId = method;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		if (!TextUtils.isEmpty(userId)) {
			map.put("userId", userId);
		}
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		JSONObject jsonObj = res.getJSONObject("data");
		data = JsonUtil.fromJson(jsonObj.toString(),
				MakeUpHomeEntry.class);
		// Success is reported only when the conversion returns a non-null object.
		return data != null;
	}

}
