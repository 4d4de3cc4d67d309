/*
 * Home-page payload gathering entry icons, banners, hot cities, today's lesson, class news and
 * customisation state into public fields with no logic.
 */
package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.mainFragment.MainBannerEntity;
import com.selderia.colortry.beans.mainFragment.MainCityEntity;
import com.selderia.colortry.beans.mainFragment.MakeupLessonNewEntry;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName MakeupIndexEntry 
 */
public class MakeupIndexEntry implements Serializable {
	/**
	 * Fixing the serial version keeps serialized instances readable after compatible field
	 * changes, instead of relying on a computed default that shifts whenever the class changes.
	 */
	public static final long serialVersionUID = 1L;
    /**
     * 是否定制过
     */
	public boolean isHaveCustomise;
	/**
	 * 游客ID
	 */
	public String casualMemberId;
	/**
	 * 首页头部入口
	 */
	public List<NameImageType> iconList;
	/**
	 * 定制首页-今日运势
	 */
	public String luckColor;
	/**
	 * 镜子评分
	 */
	public float mirrorScore;
	/**
	 * today字段
	 */
	public String today;
	/**
	 * 首页banner图
	 */
	public List<MainBannerEntity> bannerList;
	/**
	 * 热门城市入口
	 */
	public List<MainCityEntity> cityList;
	/**
	 * 美啦课堂显示活动标签
	 */
	public boolean hasActivity;
	/**
	 * 美啦课堂活动入口（对象为null时直接显示活动入口，只要不为null就显示美啦课堂banner）
	 */
	public MainBannerEntity activity;
	/**
	 * 今日妆容入口
	 */
	public MakeupLessonNewEntry course;

    public String courseDay;
    public String newsDay;
    /**
     * 首页新版课堂
     */
    public NewEntry news;

    /**
     * Primitive long, so an unset sort value reads as 0.
     */
    public long activitySort;
}
