/*
 * Serializable single-shade cosmetic record that also implements CombineEntity, so it can share
 * one list with series records.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.dinosaur.CombineEntity;

import java.io.Serializable;
import java.util.List;

public class CosmeticsMapEntity implements CombineEntity,Serializable {
    public Integer colorNum;
    public String colorName;
    public String Id;
    public String brandId;
    public String seriesId;
    public String ename;
    public String name;
    public String lightSensation;
    public String cosmeticsPackType;
    public Long createTime;
    public Integer sort;
    public String price;
    public Boolean isPublish;
    public Boolean isChoosed;

    /**
     * Plain boolean that starts false, unlike the nullable Boolean flags above.
     */
    public boolean isClicked = false;
    /**
     * Returns the fixed code 2, while CosmeticsSeriesMapEntity returns 1, so code walking a mixed
     * CombineEntity list can branch on this value.
     */
    @Override
    public int getEntityType() {
        return 2;
    }

    public MImage image;
    public int[] colors;
    public MakeupCosmeticsBrandEntity cosmeticsBrand;
    public MakeupCosmeticsSeriesEntity cosmeticsSeries;
    public List<TagLike> tagList;
}
