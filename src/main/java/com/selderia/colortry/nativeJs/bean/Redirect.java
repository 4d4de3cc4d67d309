/*
 * Gson-mapped redirect made of an isUpdate flag, an int type and an ExtraBean, each read under its
 * own field name.
 */
package com.selderia.colortry.nativeJs.bean;

import com.google.gson.annotations.SerializedName;

public class Redirect {


	@SerializedName("isUpdate")
	public boolean isUpdate;

	@SerializedName("type")
	public int type;
	@SerializedName("extra")
	public ExtraBean extra;

}
