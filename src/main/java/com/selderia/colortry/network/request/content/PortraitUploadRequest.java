/*
 * Uploads a portrait image with its mark data and eye state, then turns the reply's data object
 * into a PortraitEntry. Text fields go out through buildParams, while the image goes through
 * fillMultipart as a separate file part. Both read the fields that the constructor sets once.
 */
package com.selderia.colortry.network.request.content;

import android.text.TextUtils;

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
 * 五官图片上传
 */
public class PortraitUploadRequest extends ApiRequest {
    private File portraitFile;
    private String markData;
    private boolean isOpenEyes;
    private String userId;

    public PortraitUploadRequest(boolean isOpenEyes, File portraitFile, String markData, String userId) {
        super("https://api.example/makeup/makeup/", "portrait/uploafirm");
        this.portraitFile = portraitFile;
        this.markData = markData;
        this.isOpenEyes = isOpenEyes;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // The boolean is sent as the text "true" or "false".
        params.put("isOpenEyes", String.valueOf(isOpenEyes));
        params.put("markData", markData);
        // TextUtils.isEmpty covers both null and "", so in either case the userId key is left out
        // entirely.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        return params;
    }

    @Override
    public boolean fillMultipart(MultipartEntity multipart) {
        if (multipart != null) {
            // File.length() is 0 for a missing or empty file, so such a file is skipped and the
            // request carries no portraitFile part, yet the method still returns true.
            if (portraitFile != null && portraitFile.length() > 0) {
                FileBody portraitFileBody = new FileBody(portraitFile, "image/jpeg");
                multipart.addPart("portraitFile", portraitFileBody);
            }

        }
        return true;
    }

    @Override
    public boolean parseData(JSONObject json) throws JSONException {

        // getJSONObject throws JSONException if data is absent or not an object; a null parse
        // result makes the method return false.
        data = JsonUtil.fromJson(json.getJSONObject("data").toString(), PortraitEntry.class);

        return data != null;
    }
}
