/*
 * Requests the exclusive artificer listing, optionally from a timestamp cursor, and converts the
 * "data" object into an ArtificerAndUserEntry.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.v260Beans.ArtificerAndUserEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExclusiveArtificerRequest extends ApiRequest {

    private Long timestamp;

    public ExclusiveArtificerRequest(Long timestamp) {
		super("https://api.example/makeup/", "ask/consult/exclusive/artificer");
		this.timestamp = timestamp;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Null or 0 omits the timestamp; any other value, negative included, is sent.
        if(timestamp!=null&&!(timestamp.equals(0L))){
            params.put("timestamp", String.valueOf(timestamp));
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// false only when the conversion yields null; a missing or non-object "data" throws.
		JSONObject date = json.getJSONObject("data");
		data=JsonUtil.fromJson(date.toString(), ArtificerAndUserEntry.class);
		if(data!=null)
			return true;
        return false;
    }

}
