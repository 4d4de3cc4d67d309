/*
 * Holder, not Serializable, of a CosmeticsOfSeries list and one SeriesEntity.
 */
package com.selderia.colortry.beans.newBags;

import java.util.List;

public class CosmeticsListEntity {
    public List<CosmeticsOfSeries> cosmeticList;
    public SeriesEntity seriesEntity;
}
