package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * The nested picture and thumbnail stay null unless set.
 */
public class ShowCosmetics implements Serializable{
    public String lessonId;//课程ID
    public String Id;//唯一识别码
    public String name;//名称
    public String desc;//描述
    public String image;//图片
    public ShowCosmeticPicture picture;//大图
    public ShowCosmeticThumbnail thumbnail;//小图
}
