/*
 * Value type of UserBrandMakeupNewCosmetics.dataMap: a family's chosen count and its
 * CosmeticsOfSeries list.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;

import java.io.Serializable;
import java.util.List;

public class UserBrandMakeupNewCosmeticsMaps implements Serializable {
    public Integer choosedCount;
    public List<CosmeticsOfSeries> cosmeticsList;
}
