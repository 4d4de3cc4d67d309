/*
 * Loads the home page with only the base parameters and converts the response's "data" object into
 * a DataEntry.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.beans.v260Beans.DataEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomePageRequest extends ApiRequest {

    public HomePageRequest() {
        super("https://service.example/makeup/", "makeup/homePage/index2_6_0");
    }

	@Override
	public Map<String, String> buildParams() {
		return super.buildParams();
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		 // getJSONObject throws JSONException when "data" is missing; otherwise success means a
		 // non-null DataEntry.
		 data = JsonUtil.fromJson(res.getJSONObject("data").toString(),
				 DataEntry.class);
		
        return data != null;
	}
}
