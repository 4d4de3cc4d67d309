/*
 * Marks one artificer, sent as soaArtificerId, as a favorite and treats any non-empty "data"
 * string in the reply as success.
 */
package com.selderia.colortry.network.consult;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteArtificerRequest extends ApiRequest {

    private String artificerId;

    public FavoriteArtificerRequest(String artificerId) {
		super("https://api.example/makeup/", "artificer/favorite");
		this.artificerId = artificerId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("soaArtificerId", artificerId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
		// getString throws JSONException when "data" is absent; an empty string returns false.
		String dataJson = json.getString("data");
        if (!TextUtils.isEmpty(dataJson)) {
            return true;
        }
        return false;
    }

}
