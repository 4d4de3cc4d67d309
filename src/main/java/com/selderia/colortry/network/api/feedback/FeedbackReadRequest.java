/*
 * Marks the user's new feedback as read. Only the user id, when it is non-empty, is added to the
 * base parameters.
 */
package com.selderia.colortry.network.api.feedback;

import android.text.TextUtils;

import com.selderia.colortry.beans.Reply;
import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已读新反馈
 */
public class FeedbackReadRequest extends ApiRequest {
	private String userId;

	public FeedbackReadRequest(String userId) {
		super("https://api.example/makeup/", "feedback/read");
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
		// The response body is not inspected. Any reply that reaches parsing counts as success,
		// and data is left untouched.
		return true;
	}
}
