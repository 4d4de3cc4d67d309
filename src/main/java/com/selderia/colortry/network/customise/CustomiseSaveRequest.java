/*
 * Sends the chosen clothing style, face model and birthday to the customise save endpoint, and the
 * reply body is not read. All three values go into the parent's parameter map on every call, and
 * none is filtered out.
 */
package com.selderia.colortry.network.customise;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存各类属性请求
 *
 */
public class CustomiseSaveRequest extends ApiRequest {
	
	private String clothingStyleId;
	private String faceModelId;
	/**
	 * Sent as plain decimal text, so whatever unit callers use reaches the server unchanged; 0 is
	 * sent as "0".
	 */
	private long birthday;
	
	public CustomiseSaveRequest(String clothingStyleId,String faceModelId,long birthday) {
		super("https://api.example/makeup/", "customise/save");
		this.clothingStyleId = clothingStyleId;
		this.faceModelId = faceModelId;
		this.birthday = birthday;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> params = super.buildParams();
		params.put("clothingStyleId", clothingStyleId);
        params.put("faceModelId", faceModelId);
        params.put("birthday", String.valueOf(birthday));
		return params;
	}

	@Override
	public boolean parseData(JSONObject content) throws JSONException {
		// Any reply that reaches parsing counts as success because nothing in it is inspected.
		return true;
	}
}
