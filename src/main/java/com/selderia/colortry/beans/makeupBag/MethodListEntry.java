package com.selderia.colortry.beans.makeupBag;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.makeupMask.MaskEntry;

import java.io.Serializable;
import java.util.List;

/**
 * <p> 功能描述:化妆方法
 */
public class MethodListEntry implements Serializable {


    /**
     * _id : 59d00023b520ae02cdac9cc9
     * image : {"link":"dd","method":"ss"}
     * name : 测试1
     * masks : [{"image":{"link":"dfdf","method":"gg"},"name":"qq"}]
     * maskNum :
     * publish :
     * createTime : string
     */

    public String Id;
    public String name;
    /**
     * Boxed maskNum and publish may be null. Null-check before unboxing.
     */
    public Integer maskNum;
    public Boolean publish;
    public Long createTime;

    public Thumbnail image;

    /**
     * Uses makeupMask.MaskEntry, not MakeupBagsMaskEntry.
     */
    public List<MaskEntry> masks;

    public String cosmeticsPackType;
    public List<String> maskNames;//遮罩名称
    //存在SharePreference
    public boolean isSelect;//是否被选中

}
