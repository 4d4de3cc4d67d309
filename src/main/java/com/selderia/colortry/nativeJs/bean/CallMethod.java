/*
 * Pairs a method name with MobClick parameters and an isUpdate flag.
 */
package com.selderia.colortry.nativeJs.bean;

public class CallMethod {


	public MobClick params;
	public boolean isUpdate;
	public String methodName;
}
