/*
 * Fetches the user's items across every cosmetics type from cosmetics/pack/user/mineAll, returning
 * a List of MakeupChoiceEntry.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户所有品类妆容列表
 *
 */

public class UserMineAllRequest extends ApiRequest {
    /**
     * No arguments and no buildParams override, so only what ApiRequest adds is sent.
     */
    public UserMineAllRequest() {
        super("https://api.example/makeup/makeup/", "cosmetics/pack/user/mineAll");
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        JSONArray array = o.getJSONArray("data");
        Type type = new UserMineAllTypeToken(this).getType();
        data = JsonUtil.fromJson(array.toString(), type);

        return data != null;
    }
}
