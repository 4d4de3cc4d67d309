/*
 * Holds two brand lists: every brand and the hot brands, both of BrandType.
 */
package com.selderia.colortry.beans.dinosaur;

import com.selderia.colortry.beans.newBags.BrandType;

import java.util.List;

/**
 * Description  : 包含所有品牌和热门品牌
 */
public class BrandCosmeticsEntity {
    public List<BrandType> allBrandList;
    public List<BrandType> hotBrandList;
}
