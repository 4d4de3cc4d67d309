/*
 * Pages through the user's favorite lessons. It sends a timestamp cursor and a page size, then
 * parses the data array into a List of FavoritMakeUpEntry.
 */
package com.selderia.colortry.network.api.lesson;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.FavoritMakeUpEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 我喜欢的课程列表
public class FavoriteLessonListRequest extends ApiRequest {
	private long timestamp;
	private int count;

	public FavoriteLessonListRequest(long timestamp, int count) {
		super("https://api.example/makeup/makeup/", "lesson/list/favorite");
		this.timestamp = timestamp;
		this.count = count;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// Only positive timestamps are sent, so 0 or a negative value sends no cursor. count is
		// always sent, even when it is 0.
		if (timestamp > 0) {
			params.put("timestamp", String.valueOf(timestamp));
		}
		params.put("count", String.valueOf(count));
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		JSONArray jsonArray = json.getJSONArray("data");
		TypeToken<List<FavoritMakeUpEntry>> token = new TypeToken<List<FavoritMakeUpEntry>>() {
		};
		Type replyListType = token.getType();
		data = JsonUtil.fromJson(jsonArray.toString(), replyListType);
		// Success depends on the parsed list being non-null, whereas the feedback list request
		// always returns true.
		return data != null;
	}


}
