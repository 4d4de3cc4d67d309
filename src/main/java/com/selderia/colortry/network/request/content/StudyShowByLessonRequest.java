/*
 * Fetches the study show list filtered by lesson and user, adding each filter only when it is
 * non-empty. The reply's data array is deserialized into a list of StudyShow through a Gson type
 * token.
 */
package com.selderia.colortry.network.request.content;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习晒列表
 * 根据课程查看对应的晒
 * lessonId 课程ID
 * userId  用户Id
 */
public class StudyShowByLessonRequest extends ApiRequest {

    private String lessonId;
    private String userId;

    public StudyShowByLessonRequest(String userId, String lessonId) {
        super("https://api.example/makeup/makeup/", "study/show/list");
        this.lessonId = lessonId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // TextUtils.isEmpty is true for both null and "", so with both ids empty the call carries
        // only the base parameters.
        if(!TextUtils.isEmpty(lessonId)) {
            params.put("lessonId", lessonId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        return params;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {
        JSONArray object = json.getJSONArray("data");
        // The token keeps the List<StudyShow> element type, which a plain List.class would lose to
        // erasure.
        Type typeList = new StudyShowByLessonTypeToken().getType();
        data = (List) JsonUtil.fromJson(object.toString(), typeList);
        return true;
    }
}
