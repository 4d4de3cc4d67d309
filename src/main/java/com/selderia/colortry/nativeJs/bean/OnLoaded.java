/*
 * Same boolean page options as OnFullLoaded, plus a title, a back title and URL, and an operate
 * image, method and title.
 */
package com.selderia.colortry.nativeJs.bean;

public class OnLoaded {


	public boolean bounces;
	public boolean showClose;
	public boolean selectable;
	public boolean showsVerticalScrollIndicator;
	public String backTitle;
	public String backUrl;
	public String operateImage;
	public String operateMethod;
	public String operateTitle;
	public String title;
}
