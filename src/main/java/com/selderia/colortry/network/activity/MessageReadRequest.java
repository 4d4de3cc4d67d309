/*
 * Posts a "message/user/read" call that carries only messageId beyond the base parameters;
 * response parsing is not overridden here, so the base class's handling applies.
 */
package com.selderia.colortry.network.activity;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

public class MessageReadRequest extends ApiRequest {
	private String messageId;

	public MessageReadRequest(String messageId) {
		super("https://api.service.example/makeup/", "message/user/read");
		this.messageId = messageId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("messageId", messageId);
		return map;
	}
}
