/*
 * Marks one home-visit makeup artist as a favourite. parseData ignores the response body and
 * always returns true.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏某位上门试妆师
 */
public class FavoriteArtificerRequest extends ApiRequest {

    private String artificerId;

    public FavoriteArtificerRequest(String artificerId) {
        super("https://service.example/makeup/", "artificer/favorite");
        this.artificerId = artificerId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // The id goes out under the key soaArtificerId rather than artificerId, and this class
        // adds no user id.
        map.put("soaArtificerId", artificerId);
        return map;
    }

    @Override
    public boolean parseData(JSONObject res) throws JSONException {
        return true;
    }
}
