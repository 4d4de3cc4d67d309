/*
 * Serializable course-home payload holding portrait strings, a recommended course list, mask
 * points, and a nullable flag for cosmetics bag use.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;
import com.selderia.colortry.beans.newBags.MakeUpRecommendCourseListEntry;

import java.io.Serializable;
import java.util.List;

public class MakeUpCourseHomeEntry implements Serializable {
    public List<String> portrait;
    public MakeUpRecommendCourseListEntry course;
    public MaskPointsEntry mask;
    public Boolean cosmeticsPackUsed;//是否使用过化妆包
}
