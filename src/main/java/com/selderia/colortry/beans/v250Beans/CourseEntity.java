/*
 * Course record with two images, a Long view count, keyword strings and the MakeupCosmeticsEntity
 * items it lists.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;

import java.util.List;

public class CourseEntity {

    public MImage preview;
    public MImage showThumbnail;
    public String name;
    public String Id;
    public Long lookNum;
    public List<String> keyWords;
    public String subheading;
    public List<MakeupCosmeticsEntity> cosmeticsList;
}
