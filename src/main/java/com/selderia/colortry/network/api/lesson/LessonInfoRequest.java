/*
 * Loads a lesson's data by id with the same parameters as the lesson detail request. It parses the
 * result with a Gson configured for Action values.
 */
package com.selderia.colortry.network.api.lesson;

import com.google.gson.GsonBuilder;
import com.selderia.colortry.beans.Lesson;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.action.MActionDeserializer;
import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 课程详情数据
public class LessonInfoRequest extends ApiRequest {

	private String lessonId;

	public LessonInfoRequest(String lessonId) {
		super("https://api.example/makeup/makeup/", "lesson/info");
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
		// Action 需要自定义反序列化
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Registering MActionDeserializer makes Gson route every Action value inside the Lesson
		// through it instead of the default reflective mapping. A new Gson is built on each parse.
		gsonBuilder.registerTypeAdapter(Action.class, new MActionDeserializer());
		// getJSONObject throws JSONException if data is missing. Otherwise, success depends on
		// whether Gson produced a non-null Lesson.
		data =gsonBuilder.create().fromJson(json.getJSONObject("data").toString(),Lesson.class);
		return data != null;
	}
}
