/*
 * Sends a release call for one artificer: the constructor fixes the endpoint and stores the id,
 * and buildParams adds that id to the base parameters.
 */
package com.selderia.colortry.network.request.content;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.selderia.colortry.network.ApiRequest;

/**
 * 发表接口
 */
public class ArtificerReleaseRequest extends ApiRequest {

    private String artificerId;

    public ArtificerReleaseRequest(String artificerId) {
        super("https://api.example/makeup/makeup/", "videoTeach/releaseArtificer");
        this.artificerId = artificerId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("artificerId", artificerId);
        return params;
    }

    /**
     * Reports success without touching data, so callers get no payload back from this request.
     */
    @Override
    public boolean parseData(JSONObject json) throws JSONException {

        return true;
    }
}
