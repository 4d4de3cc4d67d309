/*
 * Hot-list payload: update time, hot series, footer series of entity type 6, and hot brands.
 */
package com.selderia.colortry.beans.dinosaur;

import java.util.List;

/**
 * 热门系列实体类
 *
 */
public class HotLipIndex {
    public Long updateTime;
    public  List<CosmeticsSeriesMapEntity> hotSeriesList;
    public  List<FooterCosmeticsSeriesMapEntity> footList;
    public List<MakeupCosmeticsBrandEntity> hotBrandList;
}
