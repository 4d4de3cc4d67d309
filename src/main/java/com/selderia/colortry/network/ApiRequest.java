/*
 * Describes one API call for RequestManager by fixing the endpoint URL and HTTP method, supplying
 * POST parameters and turning the server's JSON reply into a success flag. Subclasses add keys in
 * buildParams, may attach files in fillMultipart, and fill data in parseData, which runs only
 * after parseResponse has seen status 0. Status and error message stay on the object so
 * VolleyResponseListener can read them after a failed reply.
 */
package com.selderia.colortry.network;

import android.text.TextUtils;

import com.android.volley.Request;
import com.selderia.colortry.App;
import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.util.SharedPrefs;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class request which supported by {@link RequestManager}.
 *
 */
public class ApiRequest {

    protected static final String BASE_URL = "https://api.service.example/makeup/";

    private int status;
    private String errorMessage;

    protected int type;
    protected String url;
    /**
     * @param servletName : the servlet name for this request.
     */
    protected ApiRequest(String servletName) {
        StringBuilder urlBuilder = new StringBuilder();
        // The URL is BASE_URL, then makeup/, then the servlet name; subclasses passing BASE_URL
        // plus makeup/ to the other constructor get the same prefix.
        urlBuilder.append(BASE_URL).append("makeup/").append(servletName);
        this.url = urlBuilder.toString();
        this.type = Request.Method.POST;
        this.errorMessage = "未知错误!";
    }

    protected ApiRequest(String baseUrl, String servletName) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(baseUrl).append(servletName);
        this.url = urlBuilder.toString();
        this.type = Request.Method.POST;
        this.errorMessage = "未知错误!";
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        // 系统属性 colortry.server 设置时替换协议和主机（保留路径）
        String server = System.getProperty("colortry.server");
        // The pattern matches the scheme and host up to the first slash after them, so an unset or
        // empty property leaves url unchanged.
        return TextUtils.isEmpty(server) ? this.url : this.url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
    }

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    protected Object data;

    public Object getData() {
        return data;
    }

    /**
     * build basic params to post
     */
    public Map<String, String> buildParams() {
        // Subclasses call this first and then add their own keys. Channel falls back to a fixed
        // value when App.channel is empty. userId comes from SharedPrefs, then from the stored
        // user entry, and is left out if neither has one.
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", App.versionName);
        params.put("clientType", "1");
        if (!TextUtils.isEmpty(App.channel)) {
            params.put("channel", App.channel);
        } else {
            params.put("channel", "pc_guanwang");
        }
        params.put("osVersion", App.osVersion);
        params.put("phoneModel", App.phoneModel);

        String userId = SharedPrefs.getUserId(App.getInstance());
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {

            UserInfoEntry entry = KVDao.doGetUserInfoEntity(
                    "COLORUSERINFOENTITY", "KVDAOID");
            if (entry != null && !TextUtils.isEmpty(entry.Id)) {
                params.put("userId", entry.Id);
            }
        }
        return params;
    }

    public boolean fillMultipart(MultipartEntity multipart) {
        // Returning false makes MultipartApiRequest drop its entity and send the parameters
        // form-encoded.
        return false;
    }

    public boolean parseResponse(JSONObject resultObject) {
        boolean success = false;
        try {
            // A missing or non-integer status throws and yields false, leaving errorMessage at its
            // previous value; e.g. status 5 with info x sets status 5, errorMessage x and returns
            // false.
            status = resultObject.getInt("status");
            success = (status == 0);

            if (success == true) {
                success = parseData(resultObject);
            } else {
                errorMessage = resultObject.getString("info");
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    public boolean parseData(JSONObject dataObject) throws JSONException {
        return true;
    }

}
