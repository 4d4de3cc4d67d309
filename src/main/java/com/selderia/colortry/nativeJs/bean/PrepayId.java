/*
 * Holds two string ids, sameConsultId and weChatPrepayId.
 */
package com.selderia.colortry.nativeJs.bean;

public class PrepayId {

	public String sameConsultId;
	public String weChatPrepayId;
}
