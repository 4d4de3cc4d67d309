package com.selderia.colortry.beans.customise;

/**
 * 五官可描述分类
 * */
public class FacialFeature {
	/**
	 * 五官特征
	 * */
	public String point;
	/**
	 * 特征值
	 * */
	public String feature;
	/**
	 * 主打特征一动作点
	 * */
	public String type;
}
