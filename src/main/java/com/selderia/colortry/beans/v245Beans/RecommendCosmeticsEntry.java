package com.selderia.colortry.beans.v245Beans;

import java.io.Serializable;

/**
 * @ClassName RecommendCosmeticsEntry 
 */
public class RecommendCosmeticsEntry implements Serializable {
	/**
	 * 底妆
	 */
	public LipMakeupEntry baseMakeup;
	/**
	 * 眼妆
	 */
	public LipMakeupEntry eyeMakeup;
	/**
	 * 唇妆
	 */
	public LipMakeupEntry lipMakeup;
}
