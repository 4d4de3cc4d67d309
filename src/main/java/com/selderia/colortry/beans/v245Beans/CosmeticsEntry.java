package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;

/**
 * @ClassName CosmeticsEntry 
 */
public class CosmeticsEntry implements Serializable {
	/**
	 * 产品型号ID
	 */
	public String cosmeticsId;
	/**
	 * 产品名字
	 */
	public String cosmeticsName;
	/**
	 * 色号
	 */
	public String colorName;
	/**
	 * 产品缩略图
	 */
	public Thumbnail cosmeticsImage;
}
