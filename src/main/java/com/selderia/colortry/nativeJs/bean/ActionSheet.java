/*
 * Holds a title, item labels and a cancel label, the same three values MenuDialog.show accepts.
 */
package com.selderia.colortry.nativeJs.bean;

public class ActionSheet {


	public String cancel;
	public String[] items;
	public String title;
}
