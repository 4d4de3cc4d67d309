/*
 * Serializable cosmetic product record that mixes stored fields with mutable selection state.
 * Besides ids and nested SeriesEntity and BrandType objects, it repeats the brand names as plain
 * strings. It holds colors both as an int array and as a LinkedList of ItemColor entries, and it
 * keeps isSelect, alpha and isClicked as changeable flags.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.v250Beans.TagLike;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 *  化妆品
 */
public class CosmeticsOfSeries implements Serializable {
    public String Id;
    public String name;
    //  品种的英文名
    public String ename;
    //  品种id
    public String seriesId;
    //  品种关联
    public SeriesEntity cosmeticsSeries;
    //  品牌Id
    public String brandId;
    //  品牌信息
    public BrandType cosmeticsBrand;
    //  品牌中文名称
    public String Brandname;
    //  品牌英文名称
    public String Brandename;
    //  价格
    public String price;
    //  产品图片
    public Thumbnail image;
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

    public int[] colors;            //色号值

    public String lightSensation; //光感

    public LinkedList<ItemColor> itemColors;

    public boolean isSelect = false;//设置选中状态

    /**
     * Starts at 0.5f. ItemColor keeps its own int alpha, which starts at 50, so the two fields are
     * not interchangeable.
     */
    public float alpha = 0.5f;//alpha

    public boolean isClicked;

    // 口红的舒适度 滋润度 色泽
    public List<TagLike> tagList;

    public String cosmeticsPackType;

    public Integer sort;    //品种排序字段
}
