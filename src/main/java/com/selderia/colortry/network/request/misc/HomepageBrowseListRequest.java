/*
 * Pages through the user's browse history and reads the JSON array under "data" into a list of
 * UserInfoEntry.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户历史记录
 */
public class HomepageBrowseListRequest extends ApiRequest {

	private long timestamp;
	private int count;
	private int queryType;

	public HomepageBrowseListRequest(int queryType, long timestamp, int count) {
		super("https://service.example/makeup/makeup/",
				"user/homepageBrowseList");
		this.timestamp = timestamp;
		this.count = count;
		this.queryType = queryType;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// Only a positive timestamp is sent. For example, (1, 0, 20) sends queryType=1 and
		// count=20 with no timestamp key.
		if (0 < timestamp) {
			map.put("timestamp", String.valueOf(timestamp));
		}
		map.put("count", String.valueOf(count));
		
		map.put("queryType", String.valueOf(queryType));
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		// getJSONArray throws JSONException when "data" is not an array.
		JSONArray array = res.getJSONArray("data");
		// The type token carries the generic type List<UserInfoEntry>, which a plain class literal
		// cannot express.
		Type type = new HomepageBrowseTypeToken(this).getType();
		data = (List) JsonUtil.fromJson(array.toString(), type);
		return data != null;
	}

}
