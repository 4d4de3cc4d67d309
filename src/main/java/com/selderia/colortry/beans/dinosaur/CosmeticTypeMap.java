/*
 * One cosmetic category: a chosen count and its series list.
 */
package com.selderia.colortry.beans.dinosaur;

import java.util.List;

/**
 *  Description  : 每一个化妆品分类的类型
 */
public class CosmeticTypeMap {
    public Integer choosedCount;
    public List<CosmeticsSeriesMapEntity> seriesList;
}
