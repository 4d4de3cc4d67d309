package com.selderia.colortry.beans.customise;

import com.selderia.colortry.beans.technician.ArtificerInfoEntry;

/**
 * 首页色彩定制发型实体类
 * */
public class IndexCustomise {
	/**
	 * 推荐的色彩定制课程实体类
	 * */
	public RecommendMakeup recommendMakeupLesson;
	/**
	 * 今日好运色信息
	 * */
	public String luckColor;
	/**
	 * 运势标题
	 * */
	public String fortune;
	/**
	 * 星座
	 * */
	public String constellation;
	/**
	 * 图标
	 * */
	public String constellationIcon;
	/**
	 * 日期
	 * */
	public String date;
	/**
	 * 温度
	 * */
	public String temperature;
	/**
	 * 天气
	 * */
	public String weather;
	/**
	 * 天气图标
	 * */
	public String weatherIcon;
	
	/**
	 * 星期
	 * */
	public String week;
	/**
	 * 节日
	 * */
	public String holiday;
	/**
	 * 推荐老师
	 * */
	public ArtificerInfoEntry myArtificer;
	/**
	 * @description 城市
	 */
	public String locationCityName;
}
