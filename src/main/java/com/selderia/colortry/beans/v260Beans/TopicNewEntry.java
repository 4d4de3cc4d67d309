/*
 * Serializable home-page topic record with article fields, topic id and text, four Thumbnail
 * images, and discussion-point and read counters.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.List;

public class TopicNewEntry implements Serializable {
    public String Id;
    public Long createTime;
    public String title;
    public String desc;
    public Integer sort;
    public Boolean isPublish;
    public Long publishTime;

    public String topicId; //话题
    public String topicDesc;  //话题简要
    public String topicTitle;//话题标题

    public Thumbnail littleImage;
    public Thumbnail bannerImage;
    public Thumbnail listImage;
    public Thumbnail topicShareImage;

    /**
     * Ids of the discussion points; pointNum is stored on its own, not computed from this list.
     */
    public List<String> hotPointIds;//讨论点ID列表
    public Integer pointNum;  //首页推荐议题讨论点数目
    public Integer readCount;//阅读数
    /**
     * readCount and readCountPlus are separate; this class does not combine them.
     */
    public Integer readCountPlus;//阅读数增加
}
