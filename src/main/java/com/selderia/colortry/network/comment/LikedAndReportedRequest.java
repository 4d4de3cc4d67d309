/*
 * Reads the "comment/likedAndReported" result for one comment id and maps the response's data
 * object onto LikeAndPraiseEntry through JsonUtil.
 */
package com.selderia.colortry.network.comment;

import com.selderia.colortry.beans.comment.LikeAndPraiseEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LikedAndReportedRequest extends ApiRequest {
	private String commentId;

	public LikedAndReportedRequest(String commentId) {
		super("https://api.service.example/makeup/", "comment/likedAndReported");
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
		// getJSONObject throws when data is absent or not an object, so false comes back only when
		// JsonUtil yields null.
		String jsonStr = resp.getJSONObject("data").toString();
		data = JsonUtil.fromJson(jsonStr, LikeAndPraiseEntry.class);
		return data != null;
	}

}
