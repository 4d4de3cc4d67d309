/*
 * Sends a save-or-cancel toggle for one cosmetic, together with its brand and series ids, and
 * treats any reply that reaches parseData as success.
 */
package com.selderia.colortry.network.api.request;

import android.text.TextUtils;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveOrCancelRequest extends ApiRequest{

    private String cosmeticsId,userId,seriesId,brandId;
    private boolean isSave;


    /**
     * Parameter order differs from field order: cosmetic id, brand id, series id, flag, then user
     * id.
     */
    public SaveOrCancelRequest(String cosmeticsId,String brandId,String seriesId,boolean isSave,String userId) {
        super("https://api.example/makeup/", "cosmetics/saveOrCancel");
        this.cosmeticsId = cosmeticsId;
        this.userId = userId;
        this.isSave = isSave;
        this.seriesId = seriesId;
        this.brandId = brandId;

    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        params.put("cosmeticsId",cosmeticsId);
        // The flag is sent as the text true or false. The brand and series ids are always
        // included, and userId is the only optional key.
        params.put("isSave",String.valueOf(isSave));
        params.put("brandId",brandId);
        params.put("seriesId",seriesId);
        if (!TextUtils.isEmpty(userId)){
            params.put("userId",userId);
        }
        return params;

    }

    @Override
    public boolean parseData(JSONObject body) throws JSONException {
        return true;
    }
}
