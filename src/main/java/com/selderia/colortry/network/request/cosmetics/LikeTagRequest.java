/*
 * Sends a like on a tag to the like-tag endpoint. parseData reads nothing from the response and
 * always returns true.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeTagRequest extends ApiRequest {

	private String userId;
	private int type;
	private String flagId;
	private String tagId;
	public LikeTagRequest(String method, int type, String flagId, String tagId) {
		super("https://service.example/makeup/", "cosmetics/likeTag");
		this.type = type;
		this.flagId = flagId;
		this.tagId = tagId;
		userId = method;
	}
	
	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// The int type goes out as its decimal text, so 2 becomes "2". flagId and tagId are put as
		// given, and only userId is skipped when empty.
		map.put("type", String.valueOf(type));
		map.put("flagId", flagId);
		map.put("tagId", tagId);
		if (!TextUtils.isEmpty(userId)) {
			map.put("userId", userId);
		}
		return map;
	}
	
	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		return true;
	}

}
