/*
 * Saves a makeup look to the user's favourites by sending the user id and repository id. The
 * response body is not parsed, and parseData always returns true.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏妆容
 * 
 */
public class FavoriteRepositoryRequest extends ApiRequest {

	private String userId;
	private String repositoryId;

	public FavoriteRepositoryRequest(String method, String repositoryId) {
		super("https://service.example/makeup/", "makeup/repository/favorite");
		this.userId = method;
		this.repositoryId = repositoryId;
	}
	
	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// Both keys are put on every call with no emptiness check.
		map.put("userId", userId);
		map.put("repositoryId", repositoryId);
		return map;
	}
	
	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		return true;
	}

}
