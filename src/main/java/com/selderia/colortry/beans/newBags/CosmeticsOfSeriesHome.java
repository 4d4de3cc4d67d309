/*
 * Serializable cosmetic record sharing many CosmeticsOfSeries fields, but it has an MImage image
 * instead of a Thumbnail. It has no repeated brand names, item colors, alpha, click flag, tags or
 * pack type. Its int fields default to 0 and isSelect to false.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;

/**
 * 首页上的化妆品
 */
public class CosmeticsOfSeriesHome implements Serializable {
    public String Id;

    public String name;

    public String ename;

    public String brandId;
    //  品牌信息
    public BrandType cosmeticsBrand;
    //  价格
    public String price;
    //  产品图片
    public MImage image;
    //   是否发布
    public Boolean isPublish;
    //  是否已经被客户收藏
    public Boolean isChoosed;
    //  创建时间
    public Long createTime;
    //  色号
    public String colorName;

    //  颜色中包含几个色号
    public int colorNum;

    public String lightSensation;
    //品种id
    public String seriesId;

    public SeriesEntity cosmeticsSeries;

    //选中状态
    public boolean isSelect = false;//设置选中状态

    //品种排序
   public Integer sort;

    public int[] colors;            //色号值
}
