/*
 * Serializable knowledge-base article with text, counters, tags and several MImage slots for
 * different display places. isSelected is a client-side field that defaults to true.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.v250Beans.TagEntity;

import java.io.Serializable;
import java.util.List;

public class MakeupRepositoryEntity implements Serializable {
    public String Id;
    public Long createTime;
    public String title;
    public String desc;
    public Integer sort;
    public Integer type;
    public Boolean isPublish;

    public Long publishTime;
    public String content;
    public Long lookNum;
    public Long commentNum;
    /**
     * A primitive initialized to true, so an entry built without this value counts as saved.
     */
    public boolean isSelected = true;  //自加成员变量  ，控制用户是否对这条知识库有收藏动作

    /**
     * Tags exist both as plain strings and as TagEntity objects.
     */
    public List<String> tags;
    public List<TagEntity> tagList;

    /*首页推荐新闻图片*/
    public MImage recommendImage; //首页推荐的新闻 的大图
    public MImage littleImage; //首页banner
    public MImage titleBanner;  //文章具体页面的大图
    public MImage shareLittleImage;
    public List<MImage> threeImages;//首页没有 滚动显示可能会用到
}
