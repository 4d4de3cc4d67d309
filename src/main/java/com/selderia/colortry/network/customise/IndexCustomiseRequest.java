/*
 * Fetches the starting data for the customise home screen for a city and an optional user. The
 * reply's data object is mapped to an IndexCustomise in the inherited data field. Its base address
 * differs from the one used by the options, result and save requests.
 */
package com.selderia.colortry.network.customise;

import android.text.TextUtils;

import com.selderia.colortry.beans.customise.IndexCustomise;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询定制主页所需要的初始数据
 *
 */
public class IndexCustomiseRequest extends ApiRequest {
	private String city;
    private String userId;

	public IndexCustomiseRequest(String city, String userId) {
		super("https://api.example/makeup/makeup/", "app/index/customise");
		this.city=city;
		this.userId=userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// city is put in unconditionally, while userId below is only added when it is non-empty.
		params.put("city",city);
		if(!TextUtils.isEmpty(userId)){
			params.put("userId", userId);
		}
		return params;
	}

	@Override
	public boolean parseData(JSONObject content) throws JSONException {
		// getJSONObject throws JSONException if data is missing or not an object; after that,
		// success depends on the converted bean being non-null.
		data = JsonUtil.fromJson(content.getJSONObject("data").toString(), IndexCustomise.class);
        return data != null;
	}
}
