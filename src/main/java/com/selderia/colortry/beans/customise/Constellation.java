/*
 * Star sign option with a numeric code, a name and an image string.
 */
package com.selderia.colortry.beans.customise;

/**
 * 星座
 * */
public class Constellation {
	public Integer code;
	public String name;
	public String image;
}
