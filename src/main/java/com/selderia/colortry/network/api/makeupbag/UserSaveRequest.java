/*
 * Saves the user's item pack for one cosmetics type to cosmetics/pack/user/save. The pack string
 * is sent as given, and the reply is accepted once it holds a data object.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存用户的妆容列表
 *
 */

public class UserSaveRequest extends ApiRequest {
    private String cosmeticsPack;
    private String typeName;


    public UserSaveRequest(String typeName, String cosmeticsPack) {
        super("https://api.example/makeup/makeup/", "cosmetics/pack/user/save");

        this.cosmeticsPack = cosmeticsPack;
        this.typeName = typeName;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        params.put("cosmeticsTypeName", typeName);
        // cosmeticsPack is passed through exactly as the caller built it; this class neither
        // builds nor checks its contents.
        params.put("cosmeticsPack", cosmeticsPack);

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        // throws when the response has no "data" object
        o.getJSONObject("data");
        // The returned object is not read, and data stays unset by this method.
        return true;
    }
}
