/*
 * Uploads a portrait photo to portrait/upload as a multipart request. The isOpenEyes flag travels
 * as a string parameter and the file as a JPEG part. The reply's "data" object becomes a
 * PortraitEntry. Unlike most requests here, it passes only a path to the base constructor.
 */
package com.selderia.colortry.network.request;

import com.selderia.colortry.beans.PortraitEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片的请求
 */
public class PortraitUploadRequest extends ApiRequest {

	private boolean isOpenEyes;
	private File portraitFile;

	public PortraitUploadRequest(boolean isOpenEyes, File portraitFile) {
		super("portrait/upload");
		this.isOpenEyes = isOpenEyes;
		this.portraitFile = portraitFile;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		// String.valueOf turns the flag into "true" or "false".
		params.put("isOpenEyes", String.valueOf(isOpenEyes));
		return params;
	}

	@Override
	public boolean fillMultipart(MultipartEntity multipartEntity) {
		// The file part is added only for a non-null entity and a file with content. File.length()
		// is 0 for a missing file, so a missing or empty file sends no part. The method still
		// returns true in that case.
		if (multipartEntity != null && portraitFile != null && portraitFile.length() > 0) {
			multipartEntity.addPart("portraitFile", new FileBody(portraitFile, "image/jpeg"));
		}

		return true;
	}

	@Override
	public boolean parseData(JSONObject response) throws JSONException {
		// Throws JSONException when "data" is missing or not an object. Returns false if JsonUtil
		// yields null.
		data = JsonUtil.fromJson(response.getJSONObject("data").toString(), PortraitEntry.class);
		return data != null;
	}

}
