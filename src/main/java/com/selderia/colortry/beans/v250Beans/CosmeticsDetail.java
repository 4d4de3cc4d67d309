/*
 * Bundles one MakeupCosmeticsSeriesEntity with two separate CourseEntity lists, used and hot.
 */
package com.selderia.colortry.beans.v250Beans;

import java.util.List;

public class CosmeticsDetail {
    public MakeupCosmeticsSeriesEntity seriesEntity;
    public List<CourseEntity> usedCourseList;
    public List<CourseEntity> hotCourseList;
}
