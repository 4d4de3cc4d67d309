/*
 * Renames a tutorial by sending tutorialId and the new name to tutorial/rename. Both values are
 * always added to the parameters.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重命名教程名称
 *
 */

public class TutorialRenameRequest extends ApiRequest {
    private String tutorialId;

    private String name;

    public TutorialRenameRequest(String tutorialId, String name) {
        super("https://api.example/makeup/makeup/", "tutorial/rename");

        this.tutorialId = tutorialId;
        this.name = name;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        params.put("tutorialId", tutorialId);
        params.put("name", name);

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        // The response body is not inspected and data is left untouched, so reaching parseData is
        // treated as success.
        return true;
    }
}
