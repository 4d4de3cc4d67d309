package com.selderia.colortry.beans;

import java.io.Serializable;

public class StudyShow implements Serializable{

    public String Id;//唯一识别码
    public String lessonId;//课程ID
    public String lessonName;//课程名称
    public MImage thumb;//缩略图
    /**
     * isService is the only field here with a non-default initial value: true.
     */
    public boolean isService = true;//服务状态,需要获取客户端字段‘服务’，字段值为tue时为服务状态
    public MImage image;//上传图片
    public String userId;//用户识别码
    public String content;//文字说明
    public long createTime;//创建时间
    public GoldEntry integral;
}
