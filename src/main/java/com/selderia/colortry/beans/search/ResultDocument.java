package com.selderia.colortry.beans.search;

/**
 * 搜索结果文档数据格式设置类
 */
public class ResultDocument {
	/**
	 * 品牌中文
	 */
	public String brand_zh;
	/**
	 * 品牌英文
	 */
	public String brand_en;
	/**
	 * 品牌Logo地址
	 */
	public String brand_image;
	/**
	 * 系列名字
	 */
	public String series_zh;
	/**
	 * 系列图片地址
	 */
	public String series_image;
	/**
	 * 关键字
	 */
	public String keywords_ik;
	/**
	 * 系列ID，用来对应系列文件夹ID
	 */
	public String mongo_id;
	
	
}
