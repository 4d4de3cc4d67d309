/*
 * Loads one lesson by id, sending the lesson id plus a fixed dlib value of 3, and parses the data
 * object into a Lesson.
 */
package com.selderia.colortry.network.api.lesson;

import com.selderia.colortry.beans.Lesson;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 单次课程请求
public class LessonDetailRequest extends ApiRequest {
	private String lessonId;

	public LessonDetailRequest(String lessonId) {
		super("https://api.example/makeup/makeup/", "lesson/detail");
		this.lessonId = lessonId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		params.put("lessonId", lessonId);
		params.put("dlib", String.valueOf(3));
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException if data is missing. Otherwise, success depends on
		// whether JsonUtil produced a non-null Lesson.
		data = JsonUtil.fromJson(json.getJSONObject("data").toString(), Lesson.class);
		return data != null;
	}
}
