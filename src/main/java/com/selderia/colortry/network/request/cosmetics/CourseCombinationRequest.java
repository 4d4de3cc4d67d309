/*
 * Asks the course-combination endpoint for the package tied to a series and converts the
 * response's "data" object into a PreCreateNewEntry. It always sends the series id, the user id
 * and a fixed dlib value.
 */
package com.selderia.colortry.network.request.cosmetics;

import android.content.Context;

import com.selderia.colortry.beans.newBags.PreCreateNewEntry;
import com.selderia.colortry.network.ApiRequest;
import com.selderia.colortry.util.JsonUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程套餐
 * 
 */
public class CourseCombinationRequest extends ApiRequest {

    private Context context;
	private String seriesId;
	private String userId;

    public CourseCombinationRequest(Context context, String seriesId, String method) {
        super("https://service.example/makeup/", "cosmetics/relation/course/combination");
        this.context = context;
		this.seriesId = seriesId;
		// The third constructor argument, named method, is stored as the user id that buildParams
		// sends.
		this.userId = method;
    }

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// There is no emptiness check here: all three keys are put on every call, whatever their
		// values.
		map.put("seriesId", seriesId);
        map.put("userId", userId);
        map.put("dlib", "3");
		return map;
	}

    @Override
    public boolean parseData(JSONObject res) throws JSONException {
        JSONObject jsonObj = res.getJSONObject("data");
        data = JsonUtil.fromJson(jsonObj.toString(),
                PreCreateNewEntry.class);
        return data != null;
    }

}
