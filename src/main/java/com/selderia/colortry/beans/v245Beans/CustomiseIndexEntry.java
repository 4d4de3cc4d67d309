package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;
import com.selderia.colortry.beans.mirror.TodayRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制首页数据格式
 */
public class CustomiseIndexEntry implements Serializable {
    /**
     * 幸运色
     */
    public String luckColor;

    /**
     * 今日幸运色value
     */
    public String luckColorValue;
    /**
     * 今日幸运色value的16进制数值
     */
     public int luckColorValueHex;
    /**
     * 今日  XXX-今日XX分
     */
    public String today;
    /**
     * 星座名字
     */
    public String constellationName;
    /**
     * 星象
     */
    public String summary;

    /**
     * 妆课吻合度
     */
    public String courseMatchingDegree;

    /**
     * 适合的妆课数
     */
    public int coursesuitableNum;

    /**
     * 镜子最高评分
     */
    public float mirrorHeightScore;

    /**
     * 镜子今日最高评分
     */
    public float mirrorTodayHeightScore;

    /**
     * 镜子类型
     */
    public String methodName;
    /**
     * 镜子图标
     */
    public Thumbnail methodIcon;
    /**
     * 镜子排名
     */
    public int mirrorRanking;
    /**
     * 头像
     */
    public List<String> portrait;
    /**
     * 镜子曲线数据
     */
    public ArrayList<TodayRecord> mirrorChartData;
    /**
     * 妆容面具数据
     */
    public MaskPointsEntry mask;
    /**
     * 推荐产品列表
     */
    public RecommendCosmeticsEntry recommendCosmeticsList;

    /**
     * 是否使用过镜子
     */
    public boolean mirrorUsed;
    /**
     * 过往妆容列表
     */
    public List<MaskEntry> masks;
}
