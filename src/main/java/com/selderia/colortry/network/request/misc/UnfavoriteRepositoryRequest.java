/*
 * Removes a makeup look from the user's favourites by sending the user id and repository id. The
 * response body is not read, and parseData always returns true.
 */
package com.selderia.colortry.network.request.misc;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消收藏妆容
 * 
 */
public class UnfavoriteRepositoryRequest extends ApiRequest {

	private String userId;
	private String repositoryId;

	public UnfavoriteRepositoryRequest(final String method,
			final String repositoryId) {
		super("https://service.example/makeup/", "makeup/repository/unfavorite");
		this.userId = method;
		this.repositoryId = repositoryId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		// As in FavoriteRepositoryRequest, both keys are put unchecked on every call.
		map.put("userId", userId);
		map.put("repositoryId", repositoryId);
		return map;
	}

	@Override
	public boolean parseData(JSONObject res) throws JSONException {
		return true;
	}

}
