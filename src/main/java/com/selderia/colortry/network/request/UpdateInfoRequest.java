/*
 * Updates the user's profile through user/updateInfo. Each non-empty text field becomes a
 * parameter, and a new avatar is sent as a JPEG multipart part. The reply's "data" object is
 * decoded into a UserInfoEntry. Because empty fields are left out, a call can change just the
 * fields it supplies.
 */
package com.selderia.colortry.network.request;

import android.text.TextUtils;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.io.File;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户资料的请求
 */
public class UpdateInfoRequest extends ApiRequest {

    private String nickname;
    private String birthday;
    private String gender;
    private String intro;
    // 新上传的头像文件
    private File avatarFile;

    public UpdateInfoRequest(String nickname, String birthday, String gender, String intro, File avatarFile) {
        super("https://api.example/makeup/makeup/", "user/updateInfo");

        this.nickname = nickname;
        this.birthday = birthday;
        this.gender = gender;
        this.intro = intro;
        this.avatarFile = avatarFile;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> map = super.buildParams();
        // Each text field is sent only when it is non-null and non-empty. For example, a nickname
        // of "abc" with every other field null sends only nickname besides the base parameters.
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(birthday)) {
            map.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(gender)) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(intro)) {
            map.put("intro", intro);
        }
        return map;
    }

    @Override
    public boolean fillMultipart(MultipartEntity multipartEntity) {
        // The avatar part is added only when the entity exists and the file has content.
        // File.length() returns 0 for a missing file, so a null, missing or empty file sends no
        // avatar. The method returns true either way.
        if (multipartEntity != null && avatarFile != null && avatarFile.length() > 0) {
            multipartEntity.addPart("avatar", new FileBody(avatarFile, "image/jpeg"));
        }

        return true;
    }

    @Override
    public boolean parseData(JSONObject response) throws JSONException {
        // Throws JSONException when "data" is missing or not an object. Returns false if JsonUtil
        // yields null.
        data = JsonUtil.fromJson(response.getJSONObject("data").toString(), UserInfoEntry.class);
        return data != null;
    }
}
