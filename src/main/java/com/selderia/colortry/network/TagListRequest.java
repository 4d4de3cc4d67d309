/*
 * Requests a list of consultation tags, limited by count with an optional timestamp and consult
 * number, and parses the reply's data object into a LabelListEntry.
 */
package com.selderia.colortry.network;

import com.selderia.colortry.beans.LabelListEntry;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TagListRequest extends ApiRequest {

    private int count;
    private String consultNum;
    private String timestamp;
    
    public TagListRequest(int count,String timestamp,String consultNum) {
        // BASE_URL is passed as the base, so the URL has one makeup/ segment rather than the two
        // the single-argument constructor gives.
        super(BASE_URL, "ask/consult/tag/list");
        this.count = count;
        this.timestamp = timestamp;
        this.consultNum = consultNum;
    }
    
    public TagListRequest(int count) {
        super(BASE_URL, "ask/consult/tag/list");
        // Timestamp and consultNum stay null and are left out of the parameters.
        this.count = count;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Count is always sent as text, e.g. 20 becomes "20".
        params.put("count", String.valueOf(count));
        if(consultNum != null){
            params.put("consultNum", consultNum);
        }
        if(timestamp != null){
            params.put("timestamp", timestamp);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject dataObject) throws JSONException {
        data = JsonUtil.fromJson(dataObject.getJSONObject("data")
                .toString(),LabelListEntry.class);
        return data == null ? false : true;
    }
    
}
