/*
 * Plain data holder for a title, text content and four image fields.
 */
package com.selderia.colortry.nativeJs.bean;

public class DiaryRecord {
	public String title;
	public String imgOne;
	public String imgTwo;
	public String imgThree;
	public String imgFour;
	public String content;
}
