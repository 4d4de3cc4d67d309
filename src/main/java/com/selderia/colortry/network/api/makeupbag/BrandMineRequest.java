/*
 * Fetches, for one cosmetics type, the brands the user owns, from cosmetics/pack/brand/mine. The
 * type name goes out as cosmeticsTypeName, and the data array comes back as a List of
 * BrandMakeupCosmetics.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户某品类品牌下拥有的妆容列表
 *
 */

public class BrandMineRequest extends ApiRequest {
    private String typeName;

    public BrandMineRequest(String typeName) {
        super("https://api.example/makeup/makeup/", "cosmetics/pack/brand/mine");

        this.typeName = typeName;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        params.put("cosmeticsTypeName", typeName);

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        JSONArray array = o.getJSONArray("data");
        // A plain List class would lose its element type to erasure, so the token subclass
        // supplies List<BrandMakeupCosmetics> for the conversion.
        Type type = new BrandMineTypeToken(this).getType();
        data = JsonUtil.fromJson(array.toString(), type);

        return data != null;
    }
}
