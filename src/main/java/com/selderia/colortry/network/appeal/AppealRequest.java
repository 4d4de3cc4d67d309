/*
 * Files an appeal through "videoTeach/appeal", sending order id, member id, content, mobile and
 * intro as plain parameters on top of the base set; response parsing is not overridden.
 */
package com.selderia.colortry.network.appeal;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

public class AppealRequest extends ApiRequest {
	private String orderId;
	private String memberId;
	private String appealContent;
	private String mobile;
	private String appealIntro;

	public AppealRequest(String orderId, String memberId, String appealContent, String mobile, String appealIntro) {
		super("https://api.service.example/makeup/makeup/", "videoTeach/appeal");
		this.orderId = orderId;
		this.memberId = memberId;
		this.appealContent = appealContent;
		this.mobile = mobile;
		this.appealIntro = appealIntro;
	}

	@Override
	public Map<String, String> buildParams() {
		// Each value is put into the map exactly as passed in, with no check for null or empty
		// strings.
		Map<String, String> map = super.buildParams();
		map.put("orderId", orderId);
		map.put("memberId", memberId);
		map.put("appealContent", appealContent);
		map.put("mobile", mobile);
		map.put("appealIntro", appealIntro);
		return map;
	}
}
