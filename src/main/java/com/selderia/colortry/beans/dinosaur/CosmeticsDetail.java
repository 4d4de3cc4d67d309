/*
 * Bundles one cosmetics series with two course lists, used and hot.
 */
package com.selderia.colortry.beans.dinosaur;

import java.util.List;

/**
 * 包含化妆品多个属性
 *
 */
public class CosmeticsDetail {
    public CosmeticsSeriesMapEntity seriesEntity;
    public List<CourseEntity> usedCourseList;
    public List<CourseEntity> hotCourseList;
}
