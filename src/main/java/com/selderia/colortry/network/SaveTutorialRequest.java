/*
 * Saves a tutorial: posts its name, optional id and color map, uploads the image as a multipart
 * file part, and parses the reply's data object into a Tutorial.
 */
package com.selderia.colortry.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selderia.colortry.beans.makeupBag.ColorEntry;
import com.selderia.colortry.beans.makeupBag.Tutorial;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveTutorialRequest extends ApiRequest {

	private Map<String, ColorEntry> colorMap;
	private String tutorialId;
	private String name;
	private Context context;
	private File imageFile;
	private File pendingFile;

	public SaveTutorialRequest(Context context, String tutorialId,
			Map<String, ColorEntry> colorMap, String name, File imageFile) {
		super(BASE_URL + "makeup/", "tutorial/save");
		this.context = context;
		this.context = context;
		this.tutorialId = tutorialId;
		this.colorMap = colorMap;
		this.name = name;

		this.imageFile = imageFile;
	}

	@Override
	public Map<String, String> buildParams() {

		Map<String, String> map = super.buildParams();

		// A null or empty id omits the key, leaving name, the color map and the base parameters.
		if (!TextUtils.isEmpty(tutorialId)) {
			map.put("tutorialId", this.tutorialId);
		}
		map.put("name", this.name);
		// Gson serializes the whole map as one JSON string; a null map becomes the text null.
		map.put("methodColorMap", this.toJson(colorMap));

		return map;
	}

	private static <T> String toJson(Map<String, T> map) {
		Gson gson = new Gson();
		return gson.toJson(map);
	}

	@Override
	public boolean fillMultipart(MultipartEntity multipart) {
		// A missing or empty file has length 0 and is not attached.
		if (multipart != null && imageFile != null && imageFile.length() > 0) {
			multipart.addPart("image", new FileBody(imageFile,
					"image/jpeg"));
		}

		// Always true, so the request goes out as multipart even without an image, with every
		// parameter added as a text part.
		return true;
	}

	@Override
	public boolean parseData(JSONObject dataObject) throws JSONException {
		boolean isSucceed = false;

		dataObject = dataObject.getJSONObject("data");
		if (dataObject != null) {
			// Success is reported once data is an object, whatever JsonUtil returns.
			isSucceed = true;

			data = JsonUtil.fromJson(dataObject.toString(), Tutorial.class);
		}

		return isSucceed;
	}

}
