/*
 * Asks whether the home-visit custom order is done, sending only the base parameters, and converts
 * the response's "data" object into a MainV260HomePtivateEntry.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.beans.v260Beans.MainV260HomePtivateEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上门定制订单是否完成
 */
public class OrderIsDoneRequest extends ApiRequest {

    public OrderIsDoneRequest() {
        super("https://service.example/makeup/", "private/order/isDone");
    }

	@Override
	public Map<String, String> buildParams() {
		return super.buildParams();
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
        // A missing "data" object throws JSONException; otherwise the return is true only for a
        // non-null conversion result.
        data = JsonUtil.fromJson(res.getJSONObject("data").toString(),
                MainV260HomePtivateEntry.class);
        return data != null;
	}
}
