/*
 * Describes one makeup lesson, with its tags, comments, preview and thumbnail images and
 * publication state, as public Serializable fields with no logic.
 */
package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.comment.CommentEntity;
import com.selderia.colortry.beans.dinosaur.Thumbnail;
import com.selderia.colortry.beans.mainFragment.LessonTag;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName MakeupLessonEntry 
 */
public class MakeupLessonEntry implements Serializable {

	
	
	/**
	 * 课程唯一标识符
	 */
	public String id; 
	/**
	 * 课程类型   0-视频 1-图文
	 */
	public int type; 
	/**
	 * 课程名字 
	 */
	public String name;
	/**
	 * 课程概述
	 */
	public String desc; 
	/**
	 * 课程标签信息
	 */
	public List<LessonTag> tagList; 
	/**
	 * 妆课创建时间   
	 */
	public long createTime; 
	/**
	 * 妆课发布时间   
	 */
	public long publishTime; 
	/**
	 * 向上排序数值    
	 */
	public long sort;
	/**
	 * 妆课展示图   
	 */
	public Thumbnail preview; 
	/**
	 * 妆课是否已经发布
	 */
	public boolean publish; 
	/**
	 * 难度级别
	 */
	public int difficultyLevel; 
	/**
	 * 浏览次数
	 */
	public int lookNum;  
	/**
	 * 妆课评论
	 */
	public List<CommentEntity> comments; 	
	/**
	 * Kept apart from the comments list, and nothing in this class ties it to comments.size();
	 * being an int it reads 0 when unset, while comments reads null.
	 */
	public int commentNum; 
	/**
	 * 课程内容
	 */
	public String content; 
	/**
	 * 显示文件
	 */
	public Thumbnail shows;  
	/**
	 * 显示出来的图片
	 */
	public Thumbnail showThumbnail; 
	/**
	 * 缩略图
	 */
	public Thumbnail thumbnail;
	/**
	 * 课堂副标题
	 */
	public String subheading;
}
