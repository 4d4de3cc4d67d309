/*
 * Fetches the detail of one cosmetic, identified by cosmetic id and series id, and converts the
 * response's "data" object into a CosmeticsDetail. buildParams adds each of its three values only
 * when that value is non-empty.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.text.TextUtils;

import com.selderia.colortry.beans.v250Beans.CosmeticsDetail;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 化妆品详情
 */
public class CosmeticsDetailRequest extends ApiRequest{
	private String cosmeticsId;
	private String seriesId;
	private String userId;
	
	/**
	 * 化妆品详情
	 * @param method user id
	 * @param cosmeticsId
	 * @param seriesId
	 */
	public CosmeticsDetailRequest(String method, String cosmeticsId,String seriesId) {
		super("https://service.example/makeup/", "cosmetics/cosmeticsDetail");
		this.cosmeticsId = cosmeticsId;
		this.seriesId = seriesId;
		// The first constructor argument, named method, is what gets sent as userId.
		this.userId = method;
	}
	
	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		if (!TextUtils.isEmpty(cosmeticsId)) {
			map.put("cosmeticsId", cosmeticsId);
		}
		if (!TextUtils.isEmpty(seriesId)) {
			map.put("seriesId", seriesId);
		}
		if (!TextUtils.isEmpty(userId)) {
			map.put("userId", userId);
		}
		return map;
	}
	
	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		// getJSONObject throws JSONException when "data" is absent or not an object; otherwise
		// success means the conversion produced a non-null result.
		data = JsonUtil.fromJson(res.getJSONObject("data").toString(), CosmeticsDetail.class);
		return data != null;
	}
}
