/*
 * Explanation shown for a feature draw entry: description text, picture and thumbnail, a tip id
 * and main feature fields.
 */
package com.selderia.colortry.beans.customise;

import com.selderia.colortry.beans.MImage;

/**
 * 彩蛋展示效果列表要展示的内容说明
 * */
public class FeatureRead {
	public String Id;
	/**
	 * 特征的背后奥秘说明
	 * */
	public String desc;
	public MImage picture;
	public MImage thumbnail;
	/**
	 * 彩蛋展示效果列表说明的ID
	 * */
	public String tipId;
	/**
	 * 彩蛋展示效果列表的主打特征name
	 * */
	public String mainFeature;
	/**
	 * 彩蛋展示效果列表的主打特征name
	 * */
	public String mainFeatureName;
}
