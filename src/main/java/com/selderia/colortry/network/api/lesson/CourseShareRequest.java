/*
 * Shares a lesson. It sends the study show id, the lesson id and the naturalLookHide flag, and
 * keeps the string the server returns in data.
 */
package com.selderia.colortry.network.api.lesson;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 分享课程
public class CourseShareRequest extends ApiRequest {
	private int naturalLookHide;
	private String studyShowId;
	private String lessonId;

	public CourseShareRequest(int naturalLookHide,String studyShowId,String lessonId) {
		super("https://api.example/makeup/makeup/", "course/share");
		this.naturalLookHide = naturalLookHide;
		this.lessonId = lessonId;
		this.studyShowId=studyShowId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		params.put("studyShowId", studyShowId);
		params.put("lessonId", lessonId);
		// naturalLookHide is sent as its decimal text, so 1 becomes "1". The two ids above are put
		// without any emptiness check.
		params.put("naturalLookHide", String.valueOf(naturalLookHide));
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		data = (String) json.get("data");
		return data != null;
	}
}
