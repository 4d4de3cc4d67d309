/*
 * Serializable knowledge-base item: a title, description, type tags, template name and three
 * RepositoryThumbnailEntry images, plus a favourite flag, creation time and owner id.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class RepositoryEntry implements Serializable{

    public String Id;//知识库唯一识别码
    public String title;//标题
    public String desc;//介绍
    public String[] types;//分型标签
    public String listType;//所用模板样式
    public RepositoryThumbnailEntry listThumbnail;//缩略/小图
    public RepositoryThumbnailEntry titleBanner;//头图
    public RepositoryThumbnailEntry listBackground;//底图
    public boolean isFavorite;
    public long createTime;
    public String userId;
}
