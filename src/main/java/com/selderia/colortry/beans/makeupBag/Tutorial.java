package com.selderia.colortry.beans.makeupBag;

import com.selderia.colortry.beans.MImage;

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
public class Tutorial implements Serializable {

    /**
     * _id : 5aff37ddab05dd1280dd5dd6
     * name : 1EF4
     * type : 1
     * createTime : 1526280669253
     * image : {"link":"aa","method":"aa"}
     * lastStudyTime : 1526280669253
     * studyCount : 0
     * userId : string
     * methodColorMap : {}
     */

    public String Id;
    public String name;
    public Long createTime;
    public Long lastStudyTime;
    public Integer studyCount;
    public String userId;
    /**
     * MImage here, whereas TutorialEntry and MakeupTutorialEntity use Thumbnail.
     */
    public MImage image;
    /**
     * Values are plain Object, unlike the ColorEntry maps elsewhere, so readers must cast.
     */
    public Map<String, Object> methodColorMap;

}
