/*
 * Deletes one study show by id: the id is the only parameter added to the base set, and parseData
 * treats any reply that reaches it as success without storing data.
 */
package com.selderia.colortry.network.request.content;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.selderia.colortry.network.ApiRequest;

/**
 * 删除晒图
 */
public class StudyShowDeleteRequest extends ApiRequest {

    private String studyShowId;

    public StudyShowDeleteRequest(String studyShowId) {
        super("https://api.example/makeup/makeup/", "study/show/delete");
        this.studyShowId = studyShowId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("studyShowId", studyShowId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {

        return true;
    }
}
