/*
 * Serializable home-page payload combining portrait, course, spending, brand and activity data;
 * likeBrand, brandList, expensiveSeries and likeBrandList all reuse MakeUpHomeBrandlistEntry.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;
import com.selderia.colortry.beans.newBags.MakeUpRecommendCourseListEntry;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @说明 主页实体
 **/
public class MakeUpHomeEntry implements Serializable {
    /**美妆画像*/
    public List<String> portrait;
    /**掌握课程*/
    public MakeUpRecommendCourseListEntry course;
    public MaskPointsEntry mask;
    /**搜藏品牌*/
    public MakeUpHomeBrandlistEntry likeBrand;
    public Boolean cosmeticsPackUsed;//是否使用过化妆包
    public Integer cosmeticsNum;
    /**
     * Totals are Integers while monthCostRatio is text, so no ratio is computed here.
     */
    public Integer cosmeticTotalFee;
    public List<MakeUpHomeBrandlistEntry> brandList;
    public MakeUpHomeBrandlistEntry expensiveSeries;
    /**
     * lineChartMoneyList and lineChartMonthList are separate lists; nothing here keeps their
     * lengths equal, so a chart must pair them by index itself.
     */
    public List<Integer> lineChartMoneyList;
    public Integer month;
    public List<String> lineChartMonthList;
    public Integer monthMoney;
    public String monthCostRatio;
    public Integer brandNum;
    public List<MakeUpHomeBrandlistEntry> likeBrandList;
    public Map<String, String> chopHandTitle;
    public MostCosmeticsEntry mostCosmetics;
    public List<ActivityEntry> activityList;//首页活动

    public Map<String,Integer> cosmeticNumDetail;//化妆品数量明细
}
