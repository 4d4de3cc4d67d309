/*
 * Builds the request that reads the app configuration: the constructor fixes the base address and
 * path, buildParams adds client type, channel and version to the base parameters, and parseData
 * turns the response's data object into a YmConfigEntry.
 */
package com.selderia.colortry.network.config;

import com.selderia.colortry.beans.YmConfigEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReadRequest extends ApiRequest {

    private int clientType;
    private String channel;
    private String version;

    public ConfigReadRequest(int clientType, String channel, String version) {
        super("https://api.app.example/makeup/", "app/configure/read");
        this.clientType = clientType;
        this.channel = channel;
        this.version = version;
    }

    @Override
    public Map<String, String> buildParams() {

        Map<String, String> params = super.buildParams();
        params.put("clientType", String.valueOf(clientType));
        params.put("channel", channel);
        // String.valueOf passes a String through unchanged, but a null version is sent as the text
        // "null" rather than left out.
        params.put("version", String.valueOf(version));

        return params;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // getJSONObject throws JSONException when "data" is absent, and the result is false if
        // JsonUtil yields null.
        JSONObject data = response.getJSONObject("data");
        this.data = JsonUtil.fromJson(data.toString(), YmConfigEntry.class);
        return this.data != null;
    }
}
