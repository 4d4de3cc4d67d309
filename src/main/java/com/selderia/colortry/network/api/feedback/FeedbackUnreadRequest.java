/*
 * Asks how many new feedback replies the user has and stores that count in data as an int.
 */
package com.selderia.colortry.network.api.feedback;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取新反馈数量
 */
public class FeedbackUnreadRequest extends ApiRequest {
	private String userId;

	public FeedbackUnreadRequest(String userId) {
		super("https://api.example/makeup/", "feedback/unread");
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		if(!TextUtils.isEmpty(userId)){
			params.put("userId",userId);
		}
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		// get throws JSONException when data is absent. The cast to int unboxes an Integer, so any
		// other numeric or non-numeric value fails with ClassCastException.
		data = (int) json.get("data");
		return true;
	}
}
