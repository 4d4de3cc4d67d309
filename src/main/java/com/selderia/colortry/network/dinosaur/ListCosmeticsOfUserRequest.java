/*
 * Lists the brands and cosmetics saved for a user. It parses the reply's data, read as a JSON
 * array, into a List of MakeupCosmeticsBrandEntity using the type from CosmeticsBrandListType. The
 * user id is optional.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ListCosmeticsOfUserRequest extends ApiRequest {
    // 列出所有保存的品牌色号  接口
    private String userId;

    public ListCosmeticsOfUserRequest(String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/listCosmeticsOfUser");
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // getString is used instead of getJSONObject because data holds a list; the value is
        // turned into its JSON text, and a missing key throws JSONException.
        String dataStr = content.getString("data");
        // getType returns the full generic List type, so elements come back as
        // MakeupCosmeticsBrandEntity rather than untyped maps.
        Type mType = new CosmeticsBrandListType().getType();
        data = JsonUtil.fromJson(dataStr.toString(), mType);
        // Returns true even when conversion yields null, so callers must check data.
        return true;
    }
}
