/*
 * Serializable news article with counters, favorite state, comments, tags and Thumbnail image
 * slots. Unlike MakeupRepositoryEntity it uses Thumbnail rather than MImage.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.v250Beans.TagEntity;

import java.io.Serializable;
import java.util.List;

public class RepositoryNewEntry implements Serializable {
    public String Id;
    public Long createTime;
    public String title;
    public String desc;
    public Integer sort;
    public Integer type; //文章的类型 1 最新发布, 2最新活动, 3精选推荐, 4:  媒体文章,5:遮瑕推广
    public Boolean isPublish;

    /**
     * Favorite state is a string, not a boolean: empty means not saved, any other value means
     * saved.
     */
    public String isFavorite;  //空--->未收藏 ，其他值---> 已经收藏
    public Long favoriteNum; //显示收藏

    public Long publishTime;
    public String content;
    public Long lookNum;
    public Long commentNum;
    /**
     * Holds comment objects directly beside the separate commentNum count.
     */
    public List<CommentEntity> commentList;

    public List<String> tags;
    public List<TagEntity> tagList;

    /*首页推荐新闻图片*/
    public Thumbnail recommendImage;//首页推荐的新闻 的大图
    public Thumbnail littleImage; //首页banner
    public Thumbnail shareLittleImage;
    public Thumbnail titleBanner;  //文章具体页面的大图
    public List<Thumbnail> threeImages;//首页没有 滚动显示可能会用到
}
