/*
 * Fetches the tip information for one makeup feature and parses the data object into a
 * MakeupFeatureEntry.
 */
package com.selderia.colortry.network.api.makeup;

import com.selderia.colortry.beans.MakeupFeatureEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 妆容特征提示信息请求
public class MakeupFeatureRequest extends ApiRequest {
	private String featureId;

	public MakeupFeatureRequest(String feature) {
		super("https://api.example/makeup/makeup/", "tip/info");
		this.featureId = feature;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// The id is sent under the key feature, not featureId, together with the same fixed dlib
		// value of 3 that the lesson requests use.
		params.put("feature", featureId);
		params.put("dlib", String.valueOf(3));
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException if data is missing. Otherwise, success depends on
		// whether JsonUtil produced a non-null entry.
		data = JsonUtil.fromJson(json.getJSONObject("data").toString(), MakeupFeatureEntry.class);
		return data != null;
	}
	
}
