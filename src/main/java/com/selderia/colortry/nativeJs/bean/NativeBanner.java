/*
 * Serializable banner entry with display flags, start and end time strings, text fields, an image
 * and an id. NativeJsIndex holds a list of these.
 */
package com.selderia.colortry.nativeJs.bean;

import java.io.Serializable;

public class NativeBanner implements Serializable {

	public int appshow;
	public int weight;
	public int isShowInAppBanner;
	public int isShowInAppList;
	public String applink;
	public String desc;
	public String endTime;
	public String name;
	public String startTime;
	public String title_zh;
	public String img_rectangle;
	public String bannerId;
}
