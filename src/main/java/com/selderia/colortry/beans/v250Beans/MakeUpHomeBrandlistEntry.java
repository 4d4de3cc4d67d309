package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

/**
 * @说明 主页品牌
 **/
public class MakeUpHomeBrandlistEntry implements Serializable {
    /**
     * image : {"key":"2017_0627/b13f7a14d0cf0e5911a7c8ce58c19980","thumbnail":"2017_0627/b13f7a14d0cf0e5911a7c8ce58c19980?imageView2/2/w/300","thumbnailSmall":"2017_0627/b13f7a14d0cf0e5911a7c8ce58c19980?imageView2/2/w/100"}
     * name : NARS
     * ename : NARS
     * Id : 1b84bf11876463c3228511c8c0950bce
     * createTime : 1497165097000
     * cosmeticsNum : 10
     * isPublish : true
     * isChoosed : true
     * isDefault : false
     * isHot : false
     * tagIdsMap : ["2a8d17d8d465555ca525c1a5dc892d7d","478c19d8350d31c44ba9c6677d6236c8","556578dc132c1639fa119133ac334906"]
     * seriesList : [1.1.34eds83e胶,1.1.34eds83e胶]
     * cosmeticsBrandName : NARS
     * price : 50
     */
    public String cosmeticsBrandName;
    /**
     * price is held as text, for example 50 in the sample.
     */
    public String price;
    /**
     *标签ID和名字的map
     */
    public String tagsMap;
    public String Id;
    public String ename;
    public Integer type;
    public String name;
    public Thumbnail image;
    public Integer cosmeticsNum;
    public Boolean isPublish;
    public Boolean isChoosed;
    /**
     * isDefault is a String here, while isPublish, isChoosed and isHot are Boolean.
     */
    public String isDefault;
    public Boolean isHot;
    public Long createTime;
    /**
     * 标签ID数组
     */
    public String tagIdsMap;
    /**
     * Holds SeriesNewEntity items, whose sort is a primitive int.
     */
    public List<SeriesNewEntity> seriesList;
}
