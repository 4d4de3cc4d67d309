/*
 * Registers the device and push tokens with message/token/update/dinosaur. It sends a fixed
 * platform of 1, the sound flag as "true" or "false", and a numeric type. parseData ignores the
 * reply and always returns true.
 */
package com.selderia.colortry.network.request;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenUpdateRequest extends ApiRequest {

    private String deviceToken;
    private String pushToken;
    private boolean playSound;
    private int type;

    /**
     * Optional location fields, added by buildParams only when they hold text.
     */
    private String city;
    private String longitude;
    private String latitude;

    public PushTokenUpdateRequest(String deviceToken, String pushToken, boolean playSound, int type) {
        super("https://api.example/makeup/", "message/token/update/dinosaur");

        this.deviceToken = deviceToken;
        this.pushToken = pushToken;
        this.playSound = playSound;
        this.type = type;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        map.put("platform", "1");
        map.put("deviceToken", deviceToken);
        map.put("pushToken", pushToken);
        map.put("isPlaySound", String.valueOf(playSound));
        // TextUtils.isEmpty treats null and "" alike, so an unset city adds no key.
        if (!TextUtils.isEmpty(city))
            map.put("city", city);
        if (!TextUtils.isEmpty(longitude))
            map.put("longitude", longitude);
        if (!TextUtils.isEmpty(longitude))
            map.put("latitude", latitude);

        // The type is always sent as its decimal string; for example, 2 becomes "2".
        map.put("type", String.valueOf(type));

        return map;
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws JSONException {
        return true;
    }
}
