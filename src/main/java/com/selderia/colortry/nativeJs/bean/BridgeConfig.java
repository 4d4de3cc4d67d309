/*
 * Plain data holder with a string key and two flags, isUpdate and isCustom.
 */
package com.selderia.colortry.nativeJs.bean;

public class BridgeConfig {


	public boolean isUpdate;
	public boolean isCustom;
	public String key;
}
