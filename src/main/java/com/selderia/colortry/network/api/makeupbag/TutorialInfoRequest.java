/*
 * Fetches one tutorial's content from tutorial/info. tutorialId and methodColorMap are each sent
 * only when non-empty. parseData builds a Gson with a custom Action deserializer and maps the data
 * object onto a TutorialInfoEntry.
 */
package com.selderia.colortry.network.api.makeupbag;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.action.MActionDeserializer;
import com.selderia.colortry.beans.makeupBag.TutorialInfoEntry;
import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询教程内容
 *
 */

public class TutorialInfoRequest extends ApiRequest {
    private String tutorialId;

    private String methodColorMap;

    public TutorialInfoRequest(String tutorialId, String methodColorMap) {
        super("https://api.example/makeup/makeup/", "tutorial/info");
        this.tutorialId = tutorialId;
        this.methodColorMap = methodColorMap;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();

        // TextUtils.isEmpty covers null and "", so a blank id or map leaves its key out of the
        // request rather than sending an empty value.
        if (!TextUtils.isEmpty(tutorialId)) {
            params.put("tutorialId", tutorialId);
        }

        if (!TextUtils.isEmpty(methodColorMap)) {
            params.put("methodColorMap", methodColorMap);
        }

        return params;
    }

    @Override
    public boolean parseData(JSONObject o) throws JSONException {
        TutorialInfoEntry info;

        GsonBuilder builder = new GsonBuilder();

        // Each Action-typed value found while reading TutorialInfoEntry goes through
        // MActionDeserializer instead of Gson's default reflection; a fresh Gson is built on every
        // parse.
        builder.registerTypeAdapter(Action.class, new MActionDeserializer());

        Gson gson = builder.create();

        // data
        JSONObject dataObject = o.getJSONObject("data");
        // getJSONObject above throws JSONException when data is not an object, so this line only
        // sees an object's text.
        info = gson.fromJson(dataObject.toString(), TutorialInfoEntry.class);

        // set data
        data = info;

        return data != null;
    }
}
