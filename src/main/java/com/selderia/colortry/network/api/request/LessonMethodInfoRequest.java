/*
 * Fetches lesson method details for the given lesson ids and parses the data object into a Lesson,
 * with a custom rule for Action values.
 */
package com.selderia.colortry.network.api.request;

import com.google.gson.GsonBuilder;
import com.selderia.colortry.beans.Lesson;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.action.MActionDeserializer;
import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonMethodInfoRequest extends ApiRequest {

    private String methodLessonIds;

    public LessonMethodInfoRequest(String methodLessonIds){
        super("https://api.example/makeup/makeup/", "lesson/methodInfo");

        this.methodLessonIds = methodLessonIds;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // The ids string is passed through as given, without an emptiness check.
        params.put("methodLessonIds", methodLessonIds);
        params.put("dlib",String.valueOf(3));
        return params;
    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {

        // A fresh Gson is configured on each parse so that every Action inside the Lesson goes
        // through MActionDeserializer rather than the default field mapping.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Action.class , new MActionDeserializer());
        Lesson lesson = gsonBuilder.create().fromJson(body.getJSONObject("data").toString() , Lesson.class);
        data = lesson;
        return data != null;
    }
}
