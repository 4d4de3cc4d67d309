/*
 * Requests the customise result for an optional user and maps the reply's data object to a
 * CustomiseResult stored in the inherited data field. Only userId is added on top of the parent's
 * parameters.
 */
package com.selderia.colortry.network.customise;

import android.text.TextUtils;

import com.selderia.colortry.beans.customise.CustomiseResult;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义结果接口
 *
 */
public class CustomiseResultRequest extends ApiRequest {
	private String userId;

	public CustomiseResultRequest(String userId) {
		super("https://api.example/makeup/", "customise/result");
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// A null or empty userId is simply not sent.
		if(!TextUtils.isEmpty(userId)){
			params.put("userId", userId);
		}
		return params;
	}

	@Override
	public boolean parseData(JSONObject content) throws JSONException {
		data = JsonUtil.fromJson(content.getJSONObject("data").toString(), CustomiseResult.class);
        // Reports success whenever the data object was read, even if conversion left data null, so
        // callers should check data themselves.
        return true;
	}
}
