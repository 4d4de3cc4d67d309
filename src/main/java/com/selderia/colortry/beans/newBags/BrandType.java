/*
 * Serializable brand record. Its Boolean flags are boxed, so each may be null and must be checked
 * before it is used in a condition, or unboxing throws NullPointerException.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;

public class BrandType implements Serializable {
    public String Id;         //  品牌Id
    public String name;       //  品牌中文名
    public String ename;      //  品牌英文名
    public MImage image;      //  品牌商标图
    public Long createTime;    //  创建时间
    public Boolean isPublish;  //  是否发布
    public Boolean isChoosed;     //  客户是否已经选择
    public Boolean isHot;     //  是否为热门品牌
}
