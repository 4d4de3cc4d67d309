/*
 * Event names and string parameter maps for timeline and friend events, held by ModalParams.
 */
package com.selderia.colortry.nativeJs.bean;

import java.util.Map;

public class MobEvents {

	public String timelineEvent;
	public Map<String,String> timelineEventParam;
	public String friendEvent;
	public Map<String,String> friendEventParam;
}
