/*
 * A course with name, subheading, watch count, two images, the cosmetics it uses and keyword
 * strings.
 */
package com.selderia.colortry.beans.dinosaur;

import com.selderia.colortry.beans.MImage;

import java.util.List;

/**
 * 课程实体类
 *
 */
public class CourseEntity {
    public String Id;
    public String name;
    public String subheading;
    public Long lookNum; //课程观看数
    public MImage showThumbnail; //给服务器
    public MImage preview; //给素材
    public List<CosmeticsMapEntity> cosmeticsList;
    public List<String> keyWords;
}
