/*
 * Lists the series of one brand within a cosmetics pack type, decoding the data array into a List
 * of SeriesEntity through SeriesEntityTypeToken.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.newBags.SeriesEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListSeriesOfBrandRequest extends ApiRequest{

    private String cosmeticsPackType,cosmeticsBrandId,userId;


    /**
     * Arguments come as pack type, brand id, then user id. Callers must keep this order, since all
     * three are Strings and a swap would not be caught by the compiler.
     */
    public ListSeriesOfBrandRequest(String cosmeticsPackType,String cosmeticsBrandId,String userId) {
        super("https://api.example/makeup/", "cosmetics/listSeriesOfBrand");
        this.cosmeticsPackType = cosmeticsPackType;
        this.userId = userId;
        this.cosmeticsBrandId = cosmeticsBrandId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // The pack type and brand id always go into the map, while userId is left out when it is
        // null or empty.
        params.put("cosmeticsPackType", cosmeticsPackType);
        params.put("cosmeticsBrandId",cosmeticsBrandId);
        if(!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        JSONArray jsonArray = body.getJSONArray("data");
        // The token's runtime type lets JsonUtil build typed SeriesEntity elements, and the
        // unchecked cast only restores the static type.
        Type jsonType = new SeriesEntityTypeToken(this).getType();
        List<SeriesEntity> seriesEntities = (List<SeriesEntity>) JsonUtil.fromJson(jsonArray.toString(), jsonType);
        data = seriesEntities;
        return  data != null;
    }
}
