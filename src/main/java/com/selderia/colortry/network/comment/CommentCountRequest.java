/*
 * Asks "comment/count" for the number of comments on the item named by from and fromId, storing
 * the integer held directly in the response's data field.
 */
package com.selderia.colortry.network.comment;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCountRequest extends ApiRequest {
	private int from;
	private String fromId;

	public CommentCountRequest(int from, String fromId) {
		super("https://api.service.example/makeup/", "comment/count");
		this.from = from;
		this.fromId = fromId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("from", String.valueOf(from));
		map.put("fromId", fromId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		data = resp.getInt("data");
		// Always returns true; a missing or non-numeric data value shows up as a JSONException
		// from getInt instead.
		return true;
	}
}
