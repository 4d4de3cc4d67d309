/*
 * Requests brand cosmetics data for an optional user and maps the reply's data object to a
 * BrandCosmeticsEntity in the inherited data field. Only the user id is added to the parent's
 * parameters.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.BrandCosmeticsEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListBrandRequest extends ApiRequest {
    // 获取化妆品大牌列表  接口
    private String userId;

    public ListBrandRequest(String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/listBrand");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // Left out when null or "", leaving just the parent's parameters.
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // Unlike ListCosmeticsOfUserRequest, data here must be a JSON object, and getJSONObject
        // throws JSONException otherwise.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(), BrandCosmeticsEntity.class);
        return data != null;
    }
}
