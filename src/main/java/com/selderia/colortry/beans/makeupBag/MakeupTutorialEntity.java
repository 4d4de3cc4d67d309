package com.selderia.colortry.beans.makeupBag;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.Map;

/**
 * <p> 功能描述:化妆教程
 * _id : 5a73ca21733ae11e7baaea8a
 * name : 置顶
 * type : 1 -普通创建；2- 购买创建
 * createTime : 1517558305176
 * image : {"link":"dd","method":"ss"}
 * lastStudyTime : 1517558305176
 * studyCount : 12
 * userId : string
 * methodColorMap : {}
 */
public class MakeupTutorialEntity implements Serializable {

    public String Id;
    public String name;
    /**
     * Boxed Long and Integer fields are null when absent. Unboxing them then throws
     * NullPointerException.
     */
    public Long createTime;
    public Long lastStudyTime;
    public Integer studyCount;
    public String userId;

    public Thumbnail image;

    public Map<String, ColorEntry> methodColorMap; //方法id:ColorEntry，对应选色的id与颜色
}
