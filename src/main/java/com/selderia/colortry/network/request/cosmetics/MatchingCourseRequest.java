/*
 * Gets the courses that match a given course from the pack endpoint and converts the response's
 * "data" object into a MakeUpCourseHomeEntry.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.text.TextUtils;

import com.selderia.colortry.beans.v250Beans.MakeUpCourseHomeEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取配套课程
 * 
 */
public class MatchingCourseRequest extends ApiRequest {

	private String userId;
	private String courseId;

	/**
	 * @param method
	 *            user id
	 * @param courseId
	 */
	public MatchingCourseRequest(String method, String courseId) {
		super("https://service.example/makeup/", "cosmetics/pack/getMatchingCourse");
		userId = method;
		this.courseId = courseId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// userId is optional and is dropped when null or empty, while courseId is put on every
		// call without a check.
		if (!TextUtils.isEmpty(userId)) {
			map.put("userId", userId);
		}
		map.put("courseId", courseId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		JSONObject jsonObj = res.getJSONObject("data");
		// A missing or non-object "data" makes getJSONObject throw JSONException instead of
		// returning false; otherwise success means a non-null result.
		data = JsonUtil.fromJson(jsonObj.toString(),
				MakeUpCourseHomeEntry.class);
		return data != null;
	}

}
