/*
 * Serializable brand record with image, names, counts, nullable flags and tags, plus sort
 * accessors; the sample above pairs name MAC with sortLetters M.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;
import java.util.List;

/**
 * @说明 类型的品牌MapEntity
 **/
public class CosmeticsBrandMapEntity implements Serializable{

    /**
     * image : {"key":"2017_0613/bdf4b2514875aa37a526af5fd7820c32fff481e5","thumbnail":"2017_0613/bdf4b2514875aa37a526af5fd7820c32fff481e5","thumbnailSmall":"2017_0613/bdf4b2514875aa37a526af5fd7820c32fff481e5"}
     * name : MAC
     * ename : MAC
     * Id : 42ab5fbd8897845d0ab0727f4f219ab7
     * createTime : 1497165175000
     * cosmeticsNum : 97
     * isPublish : true
     * isChoosed : true
     * isDefault : false
     * isHot : true
     * type : 0
     * tagList : []
     * sortName : MAC
     * sortLetters : M
     */

    public MImage image;
    public String name;
    public String ename;
    public String Id;
    public Long createTime;
    public Integer cosmeticsNum;
    public Boolean isPublish;
    public Boolean isChoosed;
    public Boolean isDefault;
    public Boolean isHot;
    public Integer type;
    public List<TagLike> tagList;
    private String sortName;
    private String sortLetters;


    /**
     * Returns name rather than the private sortName field, so the sort key always matches the
     * display name.
     */
    public String getSortName() {
        return name;
    }
    /**
     * Writes into name, so setting a sort name also changes the brand's display name.
     */
    public void setSortName(String sortName) {
        this.name = sortName;
    }
    public String getSortLetters() {
        return sortLetters;
    }
    /**
     * Stores the value as given; nothing here derives it from name.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

}
