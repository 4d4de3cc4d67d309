/*
 * Posts a cosmetics type name to the tutorial/preCreate endpoint and turns the reply's data object
 * into a PreCreateEntry.
 */
package com.selderia.colortry.network;

import android.content.Context;

import com.selderia.colortry.beans.makeupBag.PreCreateEntry;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreCreateByTypeRequest extends ApiRequest {

	private Context context;
	private String cosmeticsTypeName;

	public PreCreateByTypeRequest(Context context, String cosmeticsTypeName) {
		super(BASE_URL + "makeup/", "tutorial/preCreate");
		this.cosmeticsTypeName = cosmeticsTypeName;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();

		// A null name omits the key; an empty string is still sent.
		if (this.cosmeticsTypeName != null) {
			map.put("cosmeticsTypeName", this.cosmeticsTypeName);
		}
		return map;
	}

	@Override
	public boolean parseData(JSONObject dataObject) throws JSONException {

		// A missing or non-object data field throws JSONException, which parseResponse catches and
		// reports as failure.
		data = JsonUtil.fromJson(dataObject.getJSONObject("data").toString(),
				PreCreateEntry.class);
		return data == null ? false : true;
	}

}
