/*
 * Likes a comment through "comment/like", sending from and commentId, and reports success only
 * when the response's data field reads as a non-empty string.
 */
package com.selderia.colortry.network.comment;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentLikeRequest extends ApiRequest {

	private int from;
	private String commentId;

	public CommentLikeRequest(int from, String commentId) {
		super("https://api.service.example/makeup/", "comment/like");
		this.from = from;
		this.commentId = commentId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("from", String.valueOf(from));
		map.put("commentId", commentId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		// This local named data hides the inherited field, which this request leaves unset.
		String data = resp.getString("data");
		return !TextUtils.isEmpty(data);
	}

}
