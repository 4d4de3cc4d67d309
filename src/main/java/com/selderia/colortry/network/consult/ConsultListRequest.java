/*
 * Queries the consult list by query type, optionally narrowed by tags and continued from a
 * timestamp cursor, and converts the "data" object into a ConsultHotQuestionEntry. The three
 * constructors choose which of these parameters are set, and buildParams includes each optional
 * one only when it holds a value.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.ConsultHotQuestionEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultListRequest extends ApiRequest {

    private String queryType;
    private Long timestamp;
    private String tags;
    private int consultType;
    private String userId;
    private String note;
    public ConsultListRequest(String queryType, Long timestamp) {
		super("https://api.example/makeup/", "ask/consult/list");
		this.queryType = queryType;
		this.timestamp = timestamp;
    }

    /**
     * Leaves timestamp and tags null, so only queryType is sent besides the base parameters.
     */
    public ConsultListRequest(String queryType) {
		super("https://api.example/makeup/", "ask/consult/list");
		this.queryType = queryType;
    }

    public ConsultListRequest(String queryType,Long timestamp,String tags) {
        super("https://api.example/makeup/", "ask/consult/list");
        this.queryType = queryType;
        this.timestamp = timestamp;
        this.tags=tags;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("queryType", queryType);
        // Only null skips tags; an empty string is still sent.
        if(tags!=null){
            params.put("tags", tags);
        }
        // The null test guards the unboxing in timestamp > 0; 0 or a negative value is also left
        // out.
        if (null != timestamp && timestamp > 0) {
            params.put("timestamp", String.valueOf(timestamp));
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONObject obj = json.getJSONObject("data");
        data= JsonUtil.fromJson(obj.toString(), ConsultHotQuestionEntry.class);
        if(data!=null)
        	return true;
        return false;
    }

}
