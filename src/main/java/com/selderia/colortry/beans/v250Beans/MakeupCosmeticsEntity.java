/*
 * Serializable shade record with the same fields as CosmeticsMapEntity but without CombineEntity
 * or a click flag; it links to brand and series objects and also holds their Ids as strings, which
 * nothing here keeps in sync.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;
import java.util.List;

/**
 * @说明 化妆品对象
 **/
public class MakeupCosmeticsEntity implements Serializable {
    public Integer colorNum;
    public String colorName;
    public String Id;
    public String seriesId;
    public String brandId;
    public String ename;
    public String name;
    public String price;
    public String lightSensation;
    public String cosmeticsPackType;
    public Long createTime;
    public Integer sort;
    public Boolean isPublish;
    public Boolean isChoosed;

    public MImage image;
    public int[] colors;
    public MakeupCosmeticsBrandEntity cosmeticsBrand;
    public MakeupCosmeticsSeriesEntity cosmeticsSeries;
    public List<TagLike> tagList;
}
