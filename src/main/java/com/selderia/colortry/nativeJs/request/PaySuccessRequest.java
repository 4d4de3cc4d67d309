/*
 * Reports a paid order by its id to the pay success path. Any response counts as success, because
 * parseData reads nothing and returns true.
 */
package com.selderia.colortry.nativeJs.request;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessRequest extends ApiRequest
{
	private String orderId;

	public PaySuccessRequest(String orderId)
	{
		super("https://api.example/makeup/", "pay/wechat/paySuccess");
		this.orderId = orderId;
	}

	@Override
	public Map<String, String> buildParams()
	{
		Map<String, String> params = super.buildParams();
		// orderId is always added, even when it is null.
		params.put("orderId", orderId);
		return params;
	}

	@Override
	public boolean parseData(JSONObject responseDataObject) throws JSONException
	{
		return true;
	}
}
