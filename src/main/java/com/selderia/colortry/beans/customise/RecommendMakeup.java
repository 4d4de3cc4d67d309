/*
 * Recommended colour course: id, name, cover image, fit level, creation time and its list of
 * cosmetics pack types.
 */
package com.selderia.colortry.beans.customise;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.mainFragment.CosmeticsPackTypeListEntity;

import java.util.List;

/**
 * 推荐的色彩定制课程实体类
 * */
public class RecommendMakeup {
	/**
	 * 色彩定制课程 ID
	 */
	public String id;
	/**
	 * 课程组合名
	 */
	public String name;
	/**
	 * 封面图
	 */
	public MImage showThumbnail;
	public float fitLevel;
	/**
	 * 创建时间
	 */
	public long createTime;

	public List<CosmeticsPackTypeListEntity> cosmeticsPackTypeList;
}
