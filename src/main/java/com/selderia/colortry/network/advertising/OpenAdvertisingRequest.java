/*
 * Asks "ad/resource/getOne" for one ad resource matched to the screen, sending width, height and
 * two fixed values, and maps the response's data object onto OpenAdvertisingData through JsonUtil.
 */
package com.selderia.colortry.network.advertising;

import com.selderia.colortry.beans.OpenAdvertisingData;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenAdvertisingRequest extends ApiRequest {

	private int screenWidth;
	private int screenHeight;

	public OpenAdvertisingRequest(int screenWidth, int screenHeight) {
		super("https://api.service.example/makeup/", "ad/resource/getOne");
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("screenWidth", String.valueOf(screenWidth));
		map.put("screenHeight", String.valueOf(screenHeight));
		// platform and flag are sent as the constant 1 on every call; only the screen size varies
		// per request.
		map.put("platform", String.valueOf(1));
		map.put("flag", String.valueOf(1));
		return map;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String jsonStr = resp.getJSONObject("data").toString();
		data = JsonUtil.fromJson(jsonStr, OpenAdvertisingData.class);
		// Returns true without checking what JsonUtil produced, unlike the requests that test data
		// for null.
		return true;
	}
}
