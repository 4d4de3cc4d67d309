/*
 * Asks the server for the answers of one artificer, optionally continuing from a paging cursor,
 * and turns the "data" object of the reply into a ConsultHotQuestionEntry stored in the inherited
 * data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.ConsultHotQuestionEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtificerAnswerListRequest extends ApiRequest {

    private String artificerId;
    private long timestamp;
    private int lastConsultType;

    public ArtificerAnswerListRequest(String artificerId) {
		super("https://api.example/makeup/", "ask/consult/artificer/answer/list");
		this.artificerId = artificerId;
    }
    
    public ArtificerAnswerListRequest(String artificerId, long timestamp, int lastConsultType) {
        super("https://api.example/makeup/", "ask/consult/artificer/answer/list");
        this.artificerId = artificerId;
        this.timestamp = timestamp;
        this.lastConsultType = lastConsultType;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("soaArtificerId", artificerId);
        // The cursor pair is sent together or not at all: timestamp 1700 with lastConsultType 3
        // adds both keys, while the 0 left by the one-argument constructor adds neither, even if a
        // lastConsultType was meant.
        if(timestamp>0)
        {
        	 params.put("timestamp", String.valueOf(timestamp));
        	 params.put("lastConsultType", String.valueOf(lastConsultType));
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException when "data" is absent or not an object; false is
		// returned only when the conversion yields null.
		JSONObject list = json.getJSONObject("data");
		data=JsonUtil.fromJson(list.toString(), ConsultHotQuestionEntry.class);
		if(data!=null)
			return true;
        return false;
    }

}
