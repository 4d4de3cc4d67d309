/*
 * Serializable pair of brand lists: a selected or shown set and the full set.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.v250Beans.CosmeticsBrandMapEntity;

import java.io.Serializable;
import java.util.List;

public class SelectCosmeticsBrandEntity implements Serializable {

    public List<CosmeticsBrandMapEntity> cosmeticsBrandList;
    public List<CosmeticsBrandMapEntity> allCosmeticsBrandList;
}
