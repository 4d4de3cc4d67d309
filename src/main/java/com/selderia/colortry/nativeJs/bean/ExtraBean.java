/*
 * Serializable extra data carried by Redirect. Gson reads bagColorParam and toHome under those
 * JSON names, and the other string fields under their field names.
 */
package com.selderia.colortry.nativeJs.bean;

import com.google.gson.annotations.SerializedName;
import com.selderia.colortry.beans.makeupBag.MakeupCosmeticsColorEntity;

import java.io.Serializable;

public class ExtraBean implements Serializable {

	public String id;
	public String pn;
	public String url;
	public String feature;
	public String featureType;
	public String userId;
	@SerializedName("bagColorParam")
	public MakeupCosmeticsColorEntity bagColorParam;
	@SerializedName("toHome")
	public boolean toHome;
}
