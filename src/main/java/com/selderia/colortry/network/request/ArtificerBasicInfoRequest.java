/*
 * Requests basic info from app/index/basicInfo by sending city and userId on top of the base
 * parameters. The reply's "data" object is decoded into an ArtificerBasicInfo.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.technician.ArtificerBasicInfo;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美妆师基本信息请求
 */
public class ArtificerBasicInfoRequest extends ApiRequest {

	private String city;
	private String userId;
	private String spare;

	public ArtificerBasicInfoRequest(String city, String userId) {
		super("https://api.example/makeup/makeup/", "app/index/basicInfo");
		this.city = city;
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		// Starting from the base class's map keeps its common parameters in the request. The two
		// puts then add or overwrite only their own keys.
		Map<String, String> params = super.buildParams();
		params.put("city", city);
		params.put("userId", userId);
		return params;
	}

	@Override
	public boolean parseData(JSONObject response) throws JSONException {
		// Throws JSONException when "data" is missing or not an object. Returns false when
		// JsonUtil yields null.
		data = JsonUtil.fromJson(response.getJSONObject("data").toString(), ArtificerBasicInfo.class);
		return data != null;
	}

}
