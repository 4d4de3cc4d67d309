/*
 * Looks up tip text for a feature and type and maps the reply's data object to a CustomiseFeature
 * in the inherited data field. buildParams always sends feature, type and a fixed dlib value, and
 * none of them is left out when empty.
 */
package com.selderia.colortry.network.customise;

import com.selderia.colortry.beans.customise.CustomiseFeature;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询提示语
 *
 */
public class TipInfoRequest extends ApiRequest {
	private String feature;
	private String type5;

	public TipInfoRequest(String feature, String type5) {
		super("https://api.example/makeup/makeup/", "tip/info/new");
		this.feature = feature;
		this.type5 = type5;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		params.put("feature",feature);
		// The type5 field is sent under the key "type".
		params.put("type",type5);
		// dlib is always the text "3", the same fixed value several other requests send.
		params.put("dlib",String.valueOf(3));
		return params;
	}

	@Override
	public boolean parseData(JSONObject content) throws JSONException {
		data = JsonUtil.fromJson(content.getJSONObject("data").toString(), CustomiseFeature.class);
        return data != null;
	}
}
