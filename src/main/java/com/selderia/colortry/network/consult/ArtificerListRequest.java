/*
 * Requests the artificer list, optionally after a timestamp cursor, always marking the query as
 * one-to-one, and converts the "data" object into an ArtificersListEntry.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.technician.ArtificersListEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtificerListRequest extends ApiRequest {

	private int count;
	private float score;
	private long timestamp;
	
	public ArtificerListRequest() {
		super("https://api.example/makeup/", "artificer/list");
	}

    public ArtificerListRequest(long timestamp) {
        super("https://api.example/makeup/", "artificer/list");
        this.timestamp = timestamp;
    }
    
	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
        // Zero, the value left by the no-argument constructor, omits the timestamp; the same
        // positive-only rule gates count.
        if(timestamp>0){
            params.put("timestamp", String.valueOf(timestamp));
        }
        if(count>0){
            params.put("count", String.valueOf(count));
        }
		// Sent on every call as the text "true".
		params.put("isOneToOne",String.valueOf(true));
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		// A null conversion result returns false; a missing or non-object "data" throws
		// JSONException.
		JSONObject list = json.getJSONObject("data");
		data=JsonUtil.fromJson(list.toString(), ArtificersListEntry.class);
		if(data!=null)
			return true;
		return false;
	}

}
