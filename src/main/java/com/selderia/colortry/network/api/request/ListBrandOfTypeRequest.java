/*
 * Lists the brands grouped by type for one cosmetics pack type. The data array of the reply is
 * turned into a List of BrandType by way of BrandTypeTypeToken.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.newBags.BrandType;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListBrandOfTypeRequest extends ApiRequest{

    private String userId,cosmeticsPackType;


    public ListBrandOfTypeRequest(String cosmeticsPackType,String userId) {
        super("https://api.example/makeup/", "cosmetics/listBrandOfType");
        this.cosmeticsPackType = cosmeticsPackType;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // The pack type is always sent, while userId is optional and is dropped when it is null or
        // empty.
        params.put("cosmeticsPackType", cosmeticsPackType);
        if(!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        JSONArray jsonArray = body.getJSONArray("data");
        // The TypeToken subclass keeps the element type List<BrandType> available at runtime, and
        // the unchecked cast on the next line relies on it. Any non-null result, including an
        // empty list, counts as success.
        Type jsonType = new BrandTypeTypeToken(this).getType();
        List<BrandType> brandTypes = (List<BrandType>) JsonUtil.fromJson(jsonArray.toString(), jsonType);
        data = brandTypes;
        return data != null;
    }
}
