/*
 * Requests course recommendations for a user and an optional set of cosmetics, and maps the data
 * object of the reply to a MakeUpRecommendEntry.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.selderia.colortry.beans.newBags.MakeUpRecommendEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendRequest extends ApiRequest{



    /**
     * Starts as an empty array and is never reassigned, so it is never null. The one-argument
     * constructor leaves it empty.
     */
    private JsonArray cosmeticsIds = new JsonArray();
    private String userId;





    // Ignores the argument and always queries with a fixed user id.
    public RecommendRequest(String userId) {
        super("https://api.example/makeup/", "cosmetics/relation/course/recommend");
        this.userId ="5852456a8b4ce13c74b28269";
    }
    public RecommendRequest(String userId,JsonArray cosmeticsIds) {
        super("https://api.example/makeup/", "cosmetics/relation/course/recommend");
        this.userId = userId;
        // The given ids are appended to this request's own array rather than stored by reference.
        this.cosmeticsIds.addAll(cosmeticsIds);
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        if(!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }
        // An empty array omits the key. With ids present, their JSON text is sent, so two ids
        // become ["a","b"].
        if (cosmeticsIds !=null && cosmeticsIds.size()>0){
            params.put("cosmeticsIds",String.valueOf(cosmeticsIds));
        }
        params.put("dlib", "3");
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        body = body.getJSONObject("data");

        MakeUpRecommendEntry makeUpRecommendEntry = JsonUtil.fromJson(body.toString(), MakeUpRecommendEntry.class);
        data= makeUpRecommendEntry;



        return data != null;
    }


}
