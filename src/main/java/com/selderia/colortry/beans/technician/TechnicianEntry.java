package com.selderia.colortry.beans.technician;

import java.io.Serializable;

/**
 * 美容师作品以及写真列表
 */
public class TechnicianEntry implements Serializable{
	/**
	 * 作品信息的唯一标识
	 */
	public String _id;
    /**
     * 题目
     */
    public String title;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 美容师上传作品的图片地址
     */
    public String image;
    /**
     * 美容师上传作品的缩略图地址
     */
    public String imageThumb;
    
    /**
     * 状态
     */
    public int status;
}
