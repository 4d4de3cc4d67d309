/*
 * Four boolean page options: selectable, bounces, showClose and a vertical scroll indicator.
 */
package com.selderia.colortry.nativeJs.bean;

public class OnFullLoaded {


	public boolean selectable;
	public boolean bounces;
	public boolean showClose;
	public boolean showsVerticalScrollIndicator;
}
