/*
 * Fetches what the user owns under one cosmetics type from cosmetics/pack/user/mineByType. The
 * type name goes out as cosmeticsTypeName.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.beans.makeupBag.MakeupChoiceEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户品类下拥有的品牌（按品类）
 *
 */

public class UserMineByTypeRequest extends ApiRequest {
    private String typeName;

    public UserMineByTypeRequest(String typeName) {
        super("https://api.example/makeup/makeup/", "cosmetics/pack/user/mineByType");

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
        // data is one object here, read as a single MakeupChoiceEntry, whereas UserMineAllRequest
        // reads an array of them.
        JSONObject object = o.getJSONObject("data");
        data = JsonUtil.fromJson(object.toString(), MakeupChoiceEntry.class);

        return data != null;
    }
}
