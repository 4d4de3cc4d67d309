/*
 * Requests the detail of one artificer, sending its id as soaArtificerId, and converts the reply's
 * "data" object into a TechnicianDetailEntry kept in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.technician.TechnicianDetailEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtificerDetailRequest extends ApiRequest {

    private String artificerId;

    public ArtificerDetailRequest(String artificerId) {
		super("https://api.example/makeup/", "artificer/index");
		this.artificerId = artificerId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("soaArtificerId", artificerId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
    	
		// Throws JSONException if "data" is missing or not an object; a null conversion makes the
		// request report failure with false.
		JSONObject obj = json.getJSONObject("data");
		data = JsonUtil.fromJson(obj.toString(),TechnicianDetailEntry.class);
		if (data != null) {
			return true;
		}
        return false;
    }

}
