/*
 * Fetches one consult by id and converts the reply's "data" object into a QuestionDetailsEntry
 * kept in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.QuestionDetailsEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultDetailRequest extends ApiRequest {

    private String consultId;
    
    public ConsultDetailRequest(String consultId) {
		super("https://api.example/makeup/", "ask/consult/detail");
		this.consultId = consultId;
    }
    
    @Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// String.valueOf turns a null consultId into the text "null" rather than leaving the value
		// null.
		params.put("consultId", String.valueOf(consultId));
		return params;
	}

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// Throws if "data" is missing or not an object; false only on a null conversion.
		JSONObject obj = json.getJSONObject("data");
		data = JsonUtil.fromJson(obj.toString(),QuestionDetailsEntry.class);
		if (data != null) {
			return true;
		}
        return false;
    }

}
