/*
 * Creates a study show by sending its text fields as parameters and an optional image as a
 * multipart file part, then parses the reply's data object into the created StudyShow. buildParams
 * and fillMultipart each read the fields set once in the constructor, and neither method changes
 * them.
 */
package com.selderia.colortry.network.request.content;

import android.text.TextUtils;

import com.selderia.colortry.beans.StudyShow;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传晒
 */
public class StudyShowCreateRequest extends ApiRequest {

    private File image;
    private String content;
    private String lessonId;
    private String userId;
    private int from;

    public StudyShowCreateRequest(String userId, int from, String lessonId, File image, String content) {
        super("https://api.example/makeup/makeup/", "study/show/create");
        this.from = from;
        this.lessonId = lessonId;
        this.image = image;
        this.content = content;
        this.userId  = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // lessonId and userId are optional and left out when null or empty, while from and content
        // are always put.
        if(!TextUtils.isEmpty(lessonId)) {
            params.put("lessonId", lessonId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        // from is an int, so it is always sent as its decimal text; for example 2 becomes "2".
        params.put("from", String.valueOf(from));
        params.put("content", content);
        return params;
    }

    @Override
    public boolean fillMultipart(MultipartEntity multipart) {
        if (multipart != null) {
            // An absent or zero-length image is skipped, leaving a text-only post; the method
            // returns true either way.
            if (image != null && image.length() > 0) {
                FileBody portraitFileBody = new FileBody(image, "image/jpeg");
                multipart.addPart("image", portraitFileBody);
            }
        }
        return true;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {

        // A null parse result makes this return false; a missing data object throws JSONException
        // instead.
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), StudyShow.class);

        return data != null;
    }
}
