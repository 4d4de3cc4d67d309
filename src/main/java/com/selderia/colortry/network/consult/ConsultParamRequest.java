/*
 * Fetches consult parameters with only the base request parameters, since buildParams is not
 * overridden, and converts the "data" object into a ConsultParamEntry, returning false only when
 * that conversion yields null.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.askFor.ConsultParamEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultParamRequest extends ApiRequest {
    public ConsultParamRequest() {
		super("https://api.example/makeup/", "ask/consult/param");
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		JSONObject list = json.getJSONObject("data");
		data=JsonUtil.fromJson(list.toString(), ConsultParamEntry.class);
		if(data!=null)
			return true;
        return false;
    }

}
