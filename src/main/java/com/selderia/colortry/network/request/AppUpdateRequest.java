/*
 * Builds the update-check call to applyupdate/read and decodes the reply's "data" object into an
 * UpdateEntry, which is kept in the inherited data field.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.UpdateEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新请求
 */
public class AppUpdateRequest extends ApiRequest {

    public AppUpdateRequest() {
        super("https://api.example/makeup/dinosaur/", "applyupdate/read");
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // getJSONObject throws JSONException when "data" is missing or not an object. A null
        // result from JsonUtil makes the method report failure.
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), UpdateEntry.class);
        return data != null;
    }
}
