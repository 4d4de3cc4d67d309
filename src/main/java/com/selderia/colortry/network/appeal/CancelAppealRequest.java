/*
 * Withdraws an appeal through "videoTeach/cancelAppeal", naming it by the order and member ids
 * added to the base parameters, and leaves response handling to the base class.
 */
package com.selderia.colortry.network.appeal;

import com.selderia.colortry.network.ApiRequest;

import java.util.Map;

public class CancelAppealRequest extends ApiRequest {
	private String orderId;
	private String memberId;

	public CancelAppealRequest(String orderId, String memberId) {
		super("https://api.service.example/makeup/makeup/", "videoTeach/cancelAppeal");
		this.orderId = orderId;
		this.memberId = memberId;
	}

	@Override
	public Map<String, String> buildParams() {
		Map<String, String> map = super.buildParams();
		map.put("orderId", orderId);
		map.put("memberId", memberId);
		return map;
	}
}
