/*
 * Fetches one page of the user's feedback replies. The constructor stores a paging timestamp and a
 * user id. buildParams adds each of them to the base parameters when it is set. parseData turns
 * the response's data array into a List of Reply and stores it in data.
 */
package com.selderia.colortry.network.api.feedback;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.Reply;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页获取我的反馈记录
 */
public class FeedbackListRequest extends ApiRequest {
	private long timestamp;
	private String userId;
	public FeedbackListRequest(long timestamp, String userId) {
		super("https://api.example/makeup/", "feedback/list/new");
		this.timestamp = timestamp;
		this.userId = userId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// A timestamp of 0 means there is no cursor, so the parameter is left out. Any other
		// value, including a negative one, is sent.
		if (0l != timestamp) {
			params.put("timestamp", String.valueOf(timestamp));
		}
		if(!TextUtils.isEmpty(userId)){
			params.put("userId",userId);
		}
		return params;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		JSONArray jsonArray = json.getJSONArray("data");
		TypeToken<List<Reply>> token = new TypeToken<List<Reply>>() {
		};
		Type replyListType = token.getType();
		// The list type comes from the TypeToken above, so the elements are parsed as Reply. The
		// method returns true whatever the parse produces.
		data = JsonUtil.fromJson(jsonArray.toString(), replyListType);
		return true;
	}




}
