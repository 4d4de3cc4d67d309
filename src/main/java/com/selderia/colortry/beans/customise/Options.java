package com.selderia.colortry.beans.customise;

import java.util.List;

/**
 * 多选题给前端的集合对象
 * */
public class Options {
	/**
	 * 生日
	 * */
	public Long birthday;
	/**
	 * 星座
	 * */
	public List<Constellation> constellationList;
	/**
	 * 穿衣风格
	 * */
	public List<ClothingStyle> clothingStyleList;
	/**
	 * 脸型
	 * */
	public List<FaceMode> faceModelList;
}
