/*
 * Serializable group pairing a pack type string and a nullable colorless mask count with cosmetics
 * and course lists.
 */
package com.selderia.colortry.beans.newBags;

import java.io.Serializable;
import java.util.List;

public class PreCreateNewReturnEntry implements Serializable{
    public Integer colorlessMaskNum; //  自然妆数量
    public String cosmeticsPackType; // 品类类型
    public List<CosmeticsOfSeries> cosmeticsList;//品牌化妆品集合

    public List<MakeUpRecommendCourseListEntry> courseList;

}
