/*
 * Requests the course combination for one cosmetic and user, and turns the data object of the
 * reply into a PreCreateNewEntry stored as the request result.
 */
package com.selderia.colortry.network.api.request;

import android.content.Context;

import com.selderia.colortry.beans.newBags.PreCreateNewEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CombinationRequest extends ApiRequest{

    private Context context;
    private String cosmeticsId,userId;


    public CombinationRequest(Context context, String cosmeticsId,String userId) {
        super("https://api.example/makeup/", "cosmetics/relation/course/combination");
        this.context = context;
        this.cosmeticsId = cosmeticsId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        // Both ids are put in unconditionally, unlike the optional userId of the sibling requests,
        // so a null id still ends up in the map.
        Map<String, String> params = super.buildParams();
        params.put("userId",userId);
        params.put("cosmeticsId",cosmeticsId);

        params.put("dlib", "3");


        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        // Throws JSONException when data is missing or is not an object. Success is reported only
        // when parsing yields a non-null entry.
        body = body.getJSONObject("data");
        PreCreateNewEntry preCreateNewEntry = JsonUtil.fromJson(body.toString(), PreCreateNewEntry.class);
        data = preCreateNewEntry;



        return data != null;
    }
}
