/*
 * Builds the request for the customise options endpoint and turns its reply into an Options bean.
 * buildParams adds the eyelid value and an optional user id to the parent's parameter map.
 * parseData reads the reply's data object and stores the result in the inherited data field.
 */
package com.selderia.colortry.network.customise;

import android.text.TextUtils;

import com.selderia.colortry.beans.customise.Options;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义可选项接口
 *
 */
public class CustomiseOptionsRequest extends ApiRequest {
	private int eyelid;
	private String userId;

	public CustomiseOptionsRequest(int eyelid, String userId) {
		super("https://api.example/makeup/", "customise/options");
		this.eyelid = eyelid;
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// eyelid is sent as its decimal text, so 2 becomes "2", and it is sent even when zero.
		params.put("eyelid", String.valueOf(eyelid));
		// TextUtils.isEmpty is true for both null and "", so either one leaves userId out of the
		// request.
		if(!TextUtils.isEmpty(userId)){
			params.put("userId", userId);
		}
		return params;
	}

	@Override
	public boolean parseData(JSONObject content) throws JSONException {
		// getJSONObject throws JSONException when data is absent or not an object, so a bad reply
		// fails here before anything is stored.
		data = JsonUtil.fromJson(content.getJSONObject("data").toString(), Options.class);
		return data != null;
	}
}
