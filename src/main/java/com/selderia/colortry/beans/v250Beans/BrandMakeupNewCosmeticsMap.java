/*
 * Serializable brand entry for new-arrivals data; BrandMakeupNewCosmetics.dataMap keeps lists of
 * these under each family key, and an entry may nest its own CosmeticsOfSeries list.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;

import java.io.Serializable;
import java.util.List;

/**
 * @说明 新品实体
 **/
public class BrandMakeupNewCosmeticsMap implements Serializable{
    public Integer type;
    public String name;
    public String ename;
    public Thumbnail image;
    public String Id;
    public Integer cosmeticsNum;
    public Boolean isChoosed;
    public Boolean isHot;
    public Long createTime;
    public Boolean isDefault;
    public Boolean isPublish;
    public List<CosmeticsOfSeries> seriesList;
}
