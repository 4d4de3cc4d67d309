/*
 * Lists the series of one cosmetics brand and turns the response's "data" object into a
 * ListOfSeries. The brand id is sent as cosmeticsBrandId on every call, and the user id only when
 * it is non-empty.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.ListOfSeries;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌系列
 */
public class SeriesListRequest extends ApiRequest {

	private String cosmeticsBrandId;
	private String userId;

	/**
	 * The brand id comes first, then the user id; swapping them would send the user id as the
	 * brand.
	 */
	public SeriesListRequest(String brandId, String method) {
		super("https://service.example/makeup/", "cosmetics/listSeries");
		cosmeticsBrandId = brandId;
		userId = method;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("cosmeticsBrandId", cosmeticsBrandId);
		if (!TextUtils.isEmpty(userId)) {
			map.put("userId", userId);
		}
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		JSONObject jsonObj = res.getJSONObject("data");
		data = JsonUtil.fromJson(jsonObj.toString(), ListOfSeries.class);
		return data != null;
	}

}
