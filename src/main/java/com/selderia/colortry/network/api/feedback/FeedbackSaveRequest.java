/*
 * Submits a feedback entry. The text content and the user id go into the form parameters when they
 * are non-empty. An optional image file is attached as a multipart part, and the server's data
 * object is parsed back into a Reply.
 */
package com.selderia.colortry.network.api.feedback;

import android.text.TextUtils;

import com.selderia.colortry.beans.Reply;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交反馈
 */
public class FeedbackSaveRequest extends ApiRequest {
	private File image;
	private String content;
	private String userId;

	public FeedbackSaveRequest(String content, File img, String userId) {
		super("https://api.example/makeup/", "feedback/save");
		this.image = img;
		this.content = content;
		this.userId = userId;

	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();

		if (!TextUtils.isEmpty(content)) {
			params.put("content", content);
		}
		if(!TextUtils.isEmpty(userId)){
			params.put("userId",userId);
		}
		return params;
	}

	@Override
	public boolean fillMultipart(MultipartEntity multipartEntity) {
		// The image part is added only when the entity exists and the file is non-null with a
		// length above zero. A missing or empty file therefore submits text only, and the method
		// returns true either way.
		if (multipartEntity != null && image != null && image.length() > 0) {
			multipartEntity.addPart("image", new FileBody(image, "image/jpeg"));
		}
		return true;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		// getJSONObject throws JSONException when data is missing or is not an object, so parsing
		// stops there.
		JSONObject dataJson = json.getJSONObject("data");
		data = JsonUtil.fromJson(dataJson.toString(), Reply.class);
		return true;
	}
}
