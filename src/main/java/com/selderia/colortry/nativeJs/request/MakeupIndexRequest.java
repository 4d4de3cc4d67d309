/*
 * Requests the makeup index with an optional member id and city. It parses the response's data
 * object into a NativeJsIndex, stores that as the request result, and caches it in shared
 * preferences under MakeupNativeJsProtocol.
 */
package com.selderia.colortry.nativeJs.request;

import android.content.Context;
import android.text.TextUtils;

import com.selderia.colortry.nativeJs.bean.NativeJsIndex;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.SharedPrefsHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MakeupIndexRequest extends ApiRequest
{
	private String casualMemberId;
	private String city;
	private Context context;

	public MakeupIndexRequest(Context context, String casualMemberId, String city)
	{
		// Passes the base address and the index path to ApiRequest.
		super("https://api.example/makeup/makeup/", "app/index/makeup");
		this.casualMemberId = casualMemberId;
		this.city = city;
		this.context = context;
	}

	@Override
	public Map<String, String> buildParams()
	{
		Map<String, String> params = super.buildParams();
		// Empty or null values are left out of the parameters rather than sent blank.
		if (!TextUtils.isEmpty(casualMemberId)) params.put("casualMemberId", casualMemberId);
		if (!TextUtils.isEmpty(city)) params.put("city", city);
		return params;
	}

	@Override
	public boolean parseData(JSONObject responseDataObject) throws JSONException
	{
		// A missing data object makes getJSONObject throw JSONException.
		NativeJsIndex nativeJsIndex = JsonUtil.fromJson(responseDataObject.getJSONObject("data").toString(), NativeJsIndex.class);
		// Cache the index locally so it can be shown before the next refresh
		if (nativeJsIndex != null)
			SharedPrefsHelper.putObject(context, "MakeupNativeJsProtocol", nativeJsIndex);
		// data is set even when parsing gives null, so a failed parse overwrites any earlier
		// result with null.
		data = nativeJsIndex;
		// Success means the parse result is not null.
		return nativeJsIndex!=null?true:false;
	}
}
