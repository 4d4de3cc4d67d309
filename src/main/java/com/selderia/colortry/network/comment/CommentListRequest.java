/*
 * Pages through comments on an item via "comment/list": from and fromId pick the item, queryType,
 * timestamp and count shape the page, and the data object is parsed into a CommentList.
 */
package com.selderia.colortry.network.comment;

import com.selderia.colortry.beans.comment.CommentList;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListRequest extends ApiRequest {

	private int from;
	private String fromId;
	private int queryType;
	/**
	 * Sent as a decimal string in buildParams; no range check is made, so 0 or negative values go
	 * out as given.
	 */
	private long timestamp;
	private int count;

	public CommentListRequest(int from, String fromId, int queryType, long timestamp, int count) {
		super("https://api.service.example/makeup/", "comment/list");
		this.from = from;
		this.fromId = fromId;
		this.queryType = queryType;
		this.timestamp = timestamp;
		this.count = count;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("from", String.valueOf(from));
		map.put("fromId", fromId);
		map.put("queryType", String.valueOf(queryType));
		map.put("timestamp", String.valueOf(timestamp));
		map.put("count", String.valueOf(count));
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String jsonStr = resp.getJSONObject("data").toString();
		data = JsonUtil.fromJson(jsonStr, CommentList.class);
		// False when JsonUtil yields null, in which case data is null too.
		return data != null;
	}
}
