/*
 * Requests the brand list from the brand-listing endpoint, sending the user id when one is given.
 * It turns the response's "data" object into a BrandMakeupNewCosmetics, held in the inherited data
 * field.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.text.TextUtils;

import com.selderia.colortry.beans.v250Beans.BrandMakeupNewCosmetics;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌列表
 */
public class BrandListRequest extends ApiRequest {
	private String userId;

	public BrandListRequest(String method,String userId) {
		super("https://service.example/makeup/", "cosmetics/listBrands");
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		// A null or empty user id leaves the key out, so the request goes with only the base
		// parameters.
		Map<String, String> map = super.buildParams();
		if (!TextUtils.isEmpty(userId)) {
			map.put("userId", userId);
		}
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		data = JsonUtil.fromJson(res.getJSONObject("data").toString(), BrandMakeupNewCosmetics.class);
		return data != null;
	}
}
