/*
 * Loads one comment from "comment/commentDetail" by commentId and maps the response's data object
 * onto CommentEntity through JsonUtil.
 */
package com.selderia.colortry.network.comment;

import android.text.TextUtils;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetailRequest extends ApiRequest {

	private String commentId;

	public CommentDetailRequest(String commentId) {
		super("https://api.service.example/makeup/", "comment/commentDetail");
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
		// data is read as a string first so an empty value returns false before getJSONObject,
		// which throws when the value is not an object.
		String dataStr = resp.getString("data");
		if (TextUtils.isEmpty(dataStr)) {
			return false;
		}
		String jsonStr = resp.getJSONObject("data").toString();
		data = JsonUtil.fromJson(jsonStr, CommentEntity.class);
		// True only when JsonUtil produced an entity.
		return data != null;
	}
}
