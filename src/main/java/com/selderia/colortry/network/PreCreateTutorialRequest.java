/*
 * Posts a tutorial id to the same tutorial/preCreate endpoint and parses the reply's data object
 * into a PreCreateEntry.
 */
package com.selderia.colortry.network;

import android.content.Context;

import com.selderia.colortry.beans.makeupBag.PreCreateEntry;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreCreateTutorialRequest extends ApiRequest {

	private Context context;
	private String tutorialId;

	public PreCreateTutorialRequest(Context context, String tutorialId) {
		super(BASE_URL + "makeup/", "tutorial/preCreate");
		this.context = context;
		this.tutorialId = tutorialId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();

		// Without an id only the base parameters are sent.
		if (this.tutorialId != null) {
			map.put("tutorialId", this.tutorialId);
		}
		return map;
	}

	@Override
	public boolean parseData(JSONObject dataObject) throws JSONException {

		data = JsonUtil.fromJson(dataObject.getJSONObject("data").toString(),
				PreCreateEntry.class);
		// A null result from JsonUtil is reported as failure, so VolleyResponseListener builds a
		// NetError from status and errorMessage.
		return data == null ? false : true;
	}

}
