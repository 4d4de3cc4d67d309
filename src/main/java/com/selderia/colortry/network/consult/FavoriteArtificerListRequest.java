/*
 * Requests favorite artificers after a timestamp cursor with a count, and converts the "data"
 * object into an ArtificersListEntry kept in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.technician.ArtificersListEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteArtificerListRequest extends ApiRequest {

    private long timestamp;
    private int count;

    public FavoriteArtificerListRequest(long timestamp, int count) {
		super("https://api.example/makeup/", "artificer/favoriteList");
		this.timestamp = timestamp;
		this.count = count;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // A timestamp of 0 or below is omitted, while count is sent on every call, even as "0".
        if(timestamp>0){
            params.put("timestamp", String.valueOf(timestamp));
        }
        params.put("count", String.valueOf(count));
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// Returns false only for a null conversion result; a missing "data" object throws.
		JSONObject obj = json.getJSONObject("data");
		data = JsonUtil.fromJson(obj.toString(),ArtificersListEntry.class);
		if (data != null) {
			return true;
		}
        return false;
    }

}
