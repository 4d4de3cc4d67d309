/*
 * Uploads one image file as a multipart part and converts the "data" object of the reply into a
 * Thumbnail kept in the inherited data field.
 */
package com.selderia.colortry.network.consult;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

public class ThumbnailUploadRequest extends ApiRequest {

	private File imageFile;

	public ThumbnailUploadRequest(File imageFile) {
		super("https://api.example/makeup/","common/thumb/image/upload");
		this.imageFile = imageFile;
	}

	@Override
	public boolean fillMultipart(MultipartEntity mulentity) {

		if (mulentity != null) {
			// A null file or one whose length is 0, as File.length reports for a missing file,
			// adds no part, yet the method still returns true.
			if (imageFile != null && imageFile.length() > 0) {
				FileBody image = new FileBody(imageFile, "image/jpeg");
				mulentity.addPart("image", image);
			}
		}

		return true;
	}

	@Override
	public boolean parseData(JSONObject json) throws JSONException {
		JSONObject obj = json.getJSONObject("data");
		data = JsonUtil.fromJson(obj.toString(),Thumbnail.class);
		if(data!=null)
			return true;
		return false;
	}
}
