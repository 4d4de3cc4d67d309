/*
 * Wraps one list of series, returned for a single brand.
 */
package com.selderia.colortry.beans.dinosaur;

import java.util.List;

/**
 *  Description  : 按照品牌获取系列列表
 */
public class SeriesListEntity {
    public List<CosmeticsSeriesMapEntity> seriesList;
}
