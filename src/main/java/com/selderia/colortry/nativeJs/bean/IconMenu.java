/*
 * Serializable menu icon entry. NativeJsIndex lists these, and IconMenuPaginator splits such lists
 * into pages of up to eight.
 */
package com.selderia.colortry.nativeJs.bean;

import java.io.Serializable;

public class IconMenu implements Serializable {


	public int appshow;
	public int weight;
	public int serviceType;
	public String applink;
	public String img_square;
	public String menuId;
	public String name;
	public String title_zh;
	public String[] city;
}
