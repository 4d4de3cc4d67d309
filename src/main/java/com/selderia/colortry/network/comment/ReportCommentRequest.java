/*
 * Reports a comment to "comment/reportSave", sending commentId and the report text, and counts
 * success as a non-empty string in the response's data field.
 */
package com.selderia.colortry.network.comment;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCommentRequest extends ApiRequest {

	private String commentId;
	private String content;

	public ReportCommentRequest(String commentId, String content) {
		super("https://api.service.example/makeup/", "comment/reportSave");
		this.commentId = commentId;
		this.content = content;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("commentId", commentId);
		// content goes out as given; no length or emptiness check happens here.
		map.put("content", content);
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String data = resp.getString("data");
		return !TextUtils.isEmpty(data);
	}
}
