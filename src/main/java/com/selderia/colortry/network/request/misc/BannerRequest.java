/*
 * Requests the home screen advertising banner with only the base parameters and converts the
 * response's "data" object into a MainV260BannerEntity.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.beans.v260Beans.MainV260BannerEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Banner
 */
public class BannerRequest extends ApiRequest {

    public BannerRequest() {
        // This base address differs from the one most requests here use, so the two are kept
        // apart.
        super("https://service.example/makeup/makeup/", "homePage/screen/advertising");
    }

	@Override
	public Map<String, String> buildParams() {
		return super.buildParams();
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
        data = JsonUtil.fromJson(res.getJSONObject("data").toString(),
                MainV260BannerEntity.class);
        return data != null;
	}
}
