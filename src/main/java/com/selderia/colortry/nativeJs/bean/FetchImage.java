/*
 * Same options as Capture plus an int sourceType.
 */
package com.selderia.colortry.nativeJs.bean;

public class FetchImage {

	public boolean isUpdate;
	public boolean isFront;
	public boolean makeBeauty;
	public int type;
	public int sourceType;
	public float ratio;
}
