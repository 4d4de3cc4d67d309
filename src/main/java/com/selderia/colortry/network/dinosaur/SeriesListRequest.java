/*
 * Fetches the series under a brand for an optional user and maps the reply's data object to a
 * SeriesListEntity kept in the inherited data field. brandId is always sent, while userId is added
 * only when it is neither null nor empty.
 */
package com.selderia.colortry.network.dinosaur;

import android.text.TextUtils;

import com.selderia.colortry.beans.dinosaur.SeriesListEntity;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户查看该品牌下的美妆组合列表 接口
 *
 */
public class SeriesListRequest extends ApiRequest {
    private String brandId;
    private String userId;

    /**
     * brandId comes first and userId second.
     */
    public SeriesListRequest(String brandId, String userId) {
        super("https://api.example/makeup/dinosaur/", "tryCosmetics/listSeriesOfBrand");
        this.brandId = brandId;
        this.userId = userId;
    }

    @Override
    public Map<String, String> buildParams() {
        Map<String, String> params = super.buildParams();
        // There is no check on brandId, so a null or empty value is passed to the map as it is.
        params.put("brandId", brandId);
        if (!TextUtils.isEmpty(userId))
            params.put("userId", userId);
        return params;
    }

    @Override
    public boolean parseData(JSONObject content) throws JSONException {
        // getJSONObject throws JSONException if data is missing or not an object, and a null bean
        // makes the method return false.
        data = JsonUtil.fromJson(content.getJSONObject("data").toString(),
                SeriesListEntity.class);
        return data != null;
    }
}
