/*
 * Holds a click event name with string attributes plus several other string values. CallMethod
 * carries it as its params.
 */
package com.selderia.colortry.nativeJs.bean;

import java.util.Map;

public class MobClick {


	public String userOpenEyesHeight;
	public String userOpenEyesWidth;
	public String modelTriangulation;
	public String modalMask;
	public String myTriangulation;
	public String clickEvent;
	public Map<String, String> clickAttributes;
}
