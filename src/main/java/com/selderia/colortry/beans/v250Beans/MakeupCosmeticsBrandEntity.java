/*
 * Serializable brand record whose seriesList holds MakeupCosmeticsSeriesEntity objects that point
 * back to a brand, so the object graph can be cyclic; Java serialization follows such back
 * references.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;
import java.util.List;

public class MakeupCosmeticsBrandEntity implements Serializable{
    public Integer type;
    public String name;
    public String ename;
    public String Id;
    public Long createTime;
    public Integer cosmeticsNum;
    public Boolean isPublish;
    public Boolean isChoosed;
    public Boolean isDefault;
    public Boolean isHot;
    public List<TagLike> tagList;
    public MImage image;
    public List<MakeupCosmeticsSeriesEntity> seriesList;
}
