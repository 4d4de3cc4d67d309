/*
 * Serializable hot home payload: dates, news lists, several banner lists, topics, the daily
 * recommend block, courses and the server time. lastDay and today are strings, not dates.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.mainFragment.MainBannerEntity;
import com.selderia.colortry.beans.newBags.MakeUpRecommendCourseListEntry;
import com.selderia.colortry.beans.v250Beans.ActivityEntry;

import java.io.Serializable;
import java.util.List;

public class NewHotHomeEntry implements Serializable{
    public String today; //这个新闻实体对象的 ---> 今日的时间 ---> yyyy-MM-dd ---> String

    /**
     * Kept as a string; MoreNewsEntry carries a field of the same name for later pages.
     */
    public String lastDay; //最后一天拼接的String类型

    public String casualMemberId;//闲置会员ID 当用户没有用闲置会员是没有的
    public List<MakeupRepositoryEntity> newsList;  // 必显示的数据

    public List<MainBannerEntity> bannerActivityList;

    /**
     * Holds ActivityEntry objects, unlike the MainBannerEntity lists beside it.
     */
    public List<ActivityEntry> bannerList; // 美化banner数组（包括美化尽美化的讯息列表使用的对象——）
    public List<TopicNewEntry> topicList;    //首页推荐的议题

    public List<MainBannerEntity> activityList; //广告 banner

    public List<RepositoryNewEntry> recommendNews;//首页推荐的新闻：每一条新闻
    public RecommendNewsEntry cosmeticsBlockEntity;//这里是 每天日一期的内容

    public List<MakeUpRecommendCourseListEntry> courseList; //课程数组

    /**
     * Boxed Long, so it is null when absent.
     */
    public Long systemTimes; //当前时间 Long




}
