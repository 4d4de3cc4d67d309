/*
 * Plain data holder for a banner image URL and a name.
 */
package com.selderia.colortry.nativeJs.bean;

public class GridBanner {


	public String imgUrl;
	public String name;
}
