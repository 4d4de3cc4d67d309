/*
 * Serializable banner/activity record with title, images, sort and validity window. type picks the
 * jump target, and extra carries string key/value data for that jump.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;
import java.util.Map;

public class BannerActivityEntity implements Serializable {
    public String Id;
    public Long createTime;
    public String title;//标题
    public String desc;//描述

    public MImage image;//活动图片对象
    public MImage longImage;//长图
    public Integer sort;
    public int type;//跳转类型 1，链接（传url，
    // 2，文章（传主键  id），3单品（传主键  id），4，品牌系列（传主键  id），5，单点单品 kitId，kitTypeId，packageId
    public Long startline;
    public Long deadline;
    public Integer position;

    /**
     * Extra string parameters for the jump chosen by type, such as the ids listed for type 5.
     */
    public Map<String, String> extra;

}
