/*
 * Requests "activity/list" with the isManual flag added to the base parameters, then turns the
 * response's data array into a list of entries through JsonUtil.
 */
package com.selderia.colortry.network.activity;

import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.network.ApiRequest;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityListRequest extends ApiRequest {
	private boolean isManual = true;

	public ActivityListRequest(boolean isManual) {
		super("https://api.service.example/makeup/makeup/", "activity/list");
		this.isManual = isManual;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("isManual", String.valueOf(isManual));
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String jsonStr = resp.getJSONArray("data").toString();
		// The Gson token keeps the list's element type, which a plain List class would lose to
		// erasure.
		Type type = new ActivityListTypeToken().getType();
		data = JsonUtil.fromJson(jsonStr, type);
		// An empty array returns false even though parsing worked.
		return ((List<?>) data).size() > 0;
	}
}
