/*
 * Loads the brand-selection screen of the home-visit custom order for a user and converts the
 * response's "data" object into a SelectCosmeticsBrandEntity.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.beans.v260Beans.SelectCosmeticsBrandEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上门定制选择品牌界面
 */

public class SelectBrandRequest extends ApiRequest {


    private String userId;

    public SelectBrandRequest(String userId) {
        super("https://service.example/makeup/", "private/order/selectCosmeticsBrand");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // The user id is put on every call with no emptiness check.
        map.put("userId", userId);
        return map;
    }

    @Override
    public boolean parseData(JSONObject res) throws JSONException {
        // getJSONObject throws JSONException if "data" is absent; success needs a non-null result.
        data = JsonUtil.fromJson(res.getJSONObject("data").toString(), SelectCosmeticsBrandEntity.class);
        return data != null;
    }
}
