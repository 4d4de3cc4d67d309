/*
 * Loads more home page entries after a given day and converts the response's "data" object into a
 * NewHotLoadMoreEntry.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.beans.v260Beans.NewHotLoadMoreEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载更多
 */
public class HotLoadMoreRequest extends ApiRequest {

    private String lastDay;

    public HotLoadMoreRequest(String lastDay) {
        super("https://service.example/makeup/", "makeup/homePage/index2_6_0/more");
        this.lastDay = lastDay;
    }

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
        // lastDay is sent exactly as the caller passes it, with no emptiness check or formatting.
        map.put("lastDay", lastDay);
        return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
        data = JsonUtil.fromJson(res.getJSONObject("data").toString(),
                NewHotLoadMoreEntry.class);
        // Success requires a non-null conversion result.
        return data != null;
	}
}
