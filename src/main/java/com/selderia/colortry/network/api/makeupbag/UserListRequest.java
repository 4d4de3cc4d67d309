/*
 * Fetches the user's items for one cosmetics type and one brand from cosmetics/pack/user/list.
 * Both keys are always sent, and the data object is read as a single MakeupUserListEntry rather
 * than a list.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.beans.makeupBag.MakeupUserListEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户某品类某品牌的妆容列表
 *
 */

public class UserListRequest extends ApiRequest {
    private String typeName;
    private String brandId;

    public UserListRequest(String typeName, String brandId) {
        super("https://api.example/makeup/makeup/", "cosmetics/pack/user/list");

        this.typeName = typeName;
        this.brandId = brandId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        // Both parameters are added unconditionally, unlike SummaryRequest, which skips an empty
        // id.
        params.put("cosmeticsTypeName", typeName);
        params.put("brandId", brandId);

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        JSONObject object = o.getJSONObject("data");
        data = JsonUtil.fromJson(object.toString(), MakeupUserListEntry.class);
        return data != null;
    }
}
