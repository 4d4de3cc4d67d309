/*
 * Retrieves the cosmetics that belong to one series, optionally sending the user id, and parses
 * the data object into a CosmeticsListEntity.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.newBags.CosmeticsListEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListCosmeticsOfSeriesRequest extends ApiRequest {

    private String userId;
    private String cosmeticsSeriesId;

    public ListCosmeticsOfSeriesRequest(String cosmeticsSeriesId,String userId) {
        super("https://api.example/makeup/", "cosmetics/listCosmeticsOfSeries");
        this.cosmeticsSeriesId = cosmeticsSeriesId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // The series id is sent even when it is null or empty. Only userId is guarded, by
        // TextUtils.isEmpty, which treats null and "" alike.
        params.put("cosmeticsSeriesId",cosmeticsSeriesId);
        if (!TextUtils.isEmpty(userId)){
            params.put("userId",userId);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        // The body is narrowed to its data object first, so a reply without one throws
        // JSONException instead of producing an entity.
        body = body.getJSONObject("data");
        CosmeticsListEntity cosmeticsListEntity = JsonUtil.fromJson(body.toString(), CosmeticsListEntity.class);
        data = cosmeticsListEntity;
        return data != null;
    }

}
