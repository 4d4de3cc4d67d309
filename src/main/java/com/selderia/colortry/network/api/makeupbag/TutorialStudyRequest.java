/*
 * Sends a tutorialId to tutorial/study and reads the data object back as a single
 * MakeLastPageEntry.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.selderia.colortry.beans.makeupBag.MakeLastPageEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在教程的分析最后一页学一学
 *
 */

public class TutorialStudyRequest extends ApiRequest {
    private String tutorialId;

    public TutorialStudyRequest(String tutorialId) {
        super("https://api.example/makeup/makeup/", "tutorial/study");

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
        // getJSONObject throws JSONException if data is absent or not an object, so no entry is
        // built from a malformed response.
        JSONObject obj = o.getJSONObject("data");
        data = JsonUtil.fromJson(obj.toString(), MakeLastPageEntry.class);
        return data != null;
    }
}
