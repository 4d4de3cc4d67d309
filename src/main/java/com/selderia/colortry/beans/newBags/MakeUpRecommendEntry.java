/*
 * Serializable recommendation payload of one MaskPointsEntry, a portrait String array and a list
 * of MakeUpRecommendCourseListEntry courses.
 */
package com.selderia.colortry.beans.newBags;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.io.Serializable;
import java.util.List;

public class MakeUpRecommendEntry implements Serializable {
    public MaskPointsEntry mask;
    public String[] portrait;
    public List<MakeUpRecommendCourseListEntry> courseList;
}
