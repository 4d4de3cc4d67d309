/*
 * Deletes one tutorial by sending its id as tutorialId to tutorial/delete. Nothing is read back
 * from the response.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除教程
 *
 */

public class TutorialDeleteRequest extends ApiRequest {
    private String tutorialId;

    public TutorialDeleteRequest(String tutorialId) {
        super("https://api.example/makeup/makeup/", "tutorial/delete");

        this.tutorialId = tutorialId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        params.put("tutorialId", tutorialId);

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        // The body is ignored and data is not set here, so any response handed to parseData counts
        // as success.
        return true;
    }
}
