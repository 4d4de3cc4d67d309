package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.mainFragment.LessonTag;

import java.io.Serializable;
import java.util.List;

/**
 * 新建课堂  
 */
public class NewEntry implements Serializable {
	/**
	 * 课程唯一标识符
	 */
	public String Id; 
	/**
	 * 课程标题
	 */
	public String title;
	/**
	 * 课程内容
	 */
	public String content;
	/**
	 * 大图缩略图显示
	 */
	public Thumbnail recommendImage; 
	/**
	 * 小标题
	 */
	public  String desc;
	/**
	 * 点击量
	 */
	public  int lookNum;
	/**
	 * 评论数
	 */
	public int commentNum;
    /**
     * 创建时间
     */
    public Long createTime;
    /**
     * 发布时间
     */
    public Long publishTime;
    /**
     * 列表序号
     */
    public int sort;

	/**
	 * 是否发布
	 */
	public boolean isPublish;
	/**
	 * 是否收藏
	 */
	public boolean isFavorite;

    /**
     * 课堂样式
     */
    public int type;
    /**
     * 产品标签
     */
    public String[] tags;
    /**
     * 课堂标签新的
     */
    public List<LessonTag> tagList;
}
