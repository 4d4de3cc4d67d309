/*
 * Posts a new comment to "comment/save": text fields go through buildParams, an optional image is
 * attached as a multipart file part, and the response's data object is parsed back into the saved
 * CommentEntity.
 */
package com.selderia.colortry.network.comment;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentSaveRequest extends ApiRequest {

	private int from;
	private String fromName;
	private String fromId;
	private String quote;
	private String content;
	/**
	 * May be null; only a file with a non-zero length is uploaded.
	 */
	private File image;

	public CommentSaveRequest(int from, String fromName, String fromId, String quote, String content, File image) {
		super("https://api.service.example/makeup/", "comment/save");
		this.from = from;
		this.fromName = fromName;
		this.fromId = fromId;
		this.quote = quote;
		this.content = content;
		this.image = image;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("from", String.valueOf(from));
		map.put("fromName", fromName);
		map.put("fromId", fromId);
		map.put("content", content);
		map.put("quote", quote);
		return map;
	}

	@Override
	public boolean fillMultipart(MultipartEntity entity) {
		// A null entity, a null image or a file of length 0 is skipped, and a file that does not
		// exist also reports length 0; true is returned in every case, so the image stays
		// optional.
		if (entity != null && image != null && image.length() > 0) {
			entity.addPart("image", new FileBody(image, "image/jpeg"));
		}

		return true;
	}

	@Override
	public boolean parseData(JSONObject resp) throws JSONException {
		String jsonStr = resp.getJSONObject("data").toString();
		data = JsonUtil.fromJson(jsonStr, CommentEntity.class);
		return data != null;
	}

}
