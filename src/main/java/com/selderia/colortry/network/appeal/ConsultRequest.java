/*
 * Fetches the consult entry from "app/index/consult", parses the data object into a ConsultEntry
 * and, when parsing yields an object, saves it in shared preferences under "ConsultProtocol"
 * before exposing it as data.
 */
package com.selderia.colortry.network.appeal;

import android.content.Context;

import com.selderia.colortry.beans.askFor.ConsultEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;
import com.selderia.colortry.util.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultRequest extends ApiRequest {
	/**
	 * Held only so the parsed entry can be written through SharedPrefsHelper.
	 */
	private Context context;

	public ConsultRequest(Context context) {
		super("https://api.service.example/makeup/makeup/", "app/index/consult");
		this.context = context;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String jsonStr = resp.getJSONObject("data").toString();
		ConsultEntry entry = JsonUtil.fromJson(jsonStr, ConsultEntry.class);
		if (entry != null) {
			SharedPrefsHelper.putObject(context, "ConsultProtocol", entry);
		}
		this.data = entry;
		return data != null;
	}
}
