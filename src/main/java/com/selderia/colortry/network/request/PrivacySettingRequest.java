/*
 * Changes one privacy flag through user/privacySet. target chooses which flag is set and visible
 * is sent as "true" or "false". The reply is not parsed.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacySettingRequest extends ApiRequest {

    private int target;
    private boolean visible;

    public PrivacySettingRequest(int target, boolean visible) {
        super("https://api.example/makeup/makeup/", "user/privacySet");

        this.target = target;
        this.visible = visible;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // Any positive target, such as 1, sets cosmeticPackShow. Zero or a negative value sets
        // footprintShow instead, so exactly one of the two keys is sent.
        if (target > 0) {
            map.put("cosmeticPackShow", String.valueOf(visible));
        } else {
            map.put("footprintShow", String.valueOf(visible));
        }
        return map;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        return true;
    }
}
