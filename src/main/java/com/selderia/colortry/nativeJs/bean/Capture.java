/*
 * Plain data holder with flags isFront, makeBeauty and isUpdate, an int type and a float ratio.
 */
package com.selderia.colortry.nativeJs.bean;

public class Capture {


	public boolean isUpdate;
	public boolean isFront;
	public boolean makeBeauty;
	public int type;
	public float ratio;
}
