/*
 * Serializable holder for one home-page activity: title, two Thumbnail images, a string-to-string
 * extra map, Long timestamps, and Integer position and sort keys.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.Map;

/**
 * @说明 化妆首页活动实体类
 **/
public class ActivityEntry implements Serializable{
    public String Id;
    public String title;
    public Integer type;
    public Thumbnail image;
    public Thumbnail longImage;
    public Map<String,String> extra;
    public Long createTime;
    public Long deadline;
    public Integer position;
    public Integer sort;
}
