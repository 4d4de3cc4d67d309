/*
 * Builds the request that cancels a batch of saved cosmetics and series for a user. Each id array
 * is sent as its JSON text, and nothing in the reply is parsed.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchCancelRequest extends ApiRequest {

    private String userId;
    private JsonArray cosmeticsIds;
    private JsonArray seriesIds;

    public BatchCancelRequest(String userId , JsonArray cosmeticsIds ,JsonArray seriesIds) {
        super("https://api.example/makeup/", "cosmetics/batchCancel");
        this.cosmeticsIds = cosmeticsIds;
        this.seriesIds = seriesIds;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        // Optional fields are added only when present, so an empty user id or an empty id array
        // leaves its key out. Two ids, for example, give cosmeticsIds = ["a","b"], because
        // String.valueOf on a Gson JsonArray yields its JSON text.
        Map<String , String> params = super.buildParams();
        if(!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }
        if(cosmeticsIds!= null && cosmeticsIds.size()>0){
            params.put("cosmeticsIds", String.valueOf(cosmeticsIds));
        }
        if(seriesIds != null && seriesIds.size()>0){
            params.put("seriesIds",String.valueOf(seriesIds));
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        return true;
    }
}
