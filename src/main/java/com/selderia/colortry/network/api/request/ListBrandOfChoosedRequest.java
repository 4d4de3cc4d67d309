/*
 * Asks for the brands already chosen within one cosmetics pack type, and maps the data object of
 * the reply to a ListBrandOfChoosed result.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.newBags.ListBrandOfChoosed;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListBrandOfChoosedRequest extends ApiRequest{

    private String cosmeticsPackType,userId;

    public ListBrandOfChoosedRequest(String cosmeticsPackType, String userId) {
        super("https://api.example/makeup/", "cosmetics/listBrandOfChoosed");
        this.cosmeticsPackType = cosmeticsPackType;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String , String> params = super.buildParams();
        // The pack type is always sent, while userId is added only when it is non-empty, so a call
        // without a user omits the key entirely.
        params.put("cosmeticsPackType", cosmeticsPackType);
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);

        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        // getJSONObject throws JSONException when data is absent or is not an object, so such
        // replies fail before any mapping.
        body = body.getJSONObject("data");

        ListBrandOfChoosed listBrandOfChoosed = JsonUtil.fromJson(body.toString(), ListBrandOfChoosed.class);
        data = listBrandOfChoosed;
        return data != null;
    }

}
