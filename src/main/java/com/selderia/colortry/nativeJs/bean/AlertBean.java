/*
 * Plain data holder for an alert: title, content, an int type, and a confirm button name and
 * method.
 */
package com.selderia.colortry.nativeJs.bean;

public class AlertBean {


	public boolean isUpdate;
	public String content;
	public String confirmMethod;
	public String confirmName;
	public String title;
	public int type;
}
