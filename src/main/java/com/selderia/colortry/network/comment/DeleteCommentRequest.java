/*
 * Deletes one comment through "comment/delComment" by commentId and treats any non-empty string in
 * the response's data field as success.
 */
package com.selderia.colortry.network.comment;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCommentRequest extends ApiRequest {

	private String commentId;

	public DeleteCommentRequest(String commentId) {
		super("https://api.service.example/makeup/", "comment/delComment");
		this.commentId = commentId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("commentId", commentId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		// A missing data key throws JSONException from getString rather than returning false; the
		// inherited data field is left untouched.
		String data = resp.getString("data");
		return !TextUtils.isEmpty(data);
	}
	

}
