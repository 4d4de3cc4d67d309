/*
 * Serializable series record that, like CosmeticsMapEntity, implements CombineEntity and nests its
 * shades in cosmeticsList, so series and shades can sit in one list.
 */
package com.selderia.colortry.beans.v250Beans;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.dinosaur.CombineEntity;

import java.io.Serializable;
import java.util.List;

public class CosmeticsSeriesMapEntity implements CombineEntity,Serializable {
    /**
     * Fixed code 1, distinct from the 2 returned by CosmeticsMapEntity.
     */
    @Override
    public int getEntityType() {
        return 1;
    }
    /** 已选色号 */
    public int selectedCount = 0;
    public MImage image;
    public CosmeticsBrandMapEntity cosmeticsBrand;
    public String name;
    public String ename;
    public String specifications;
    public String evaluation;
    public String rank;
    private String score;
    public String summary;
    public String desc;
    public String skinDistribution;
    public String ageDistribution;
    public String function;
    public String Id;
    public String brandId;
    public String price;
    public Integer sort;
    public String cosmeticsPackType;
    public Long createTime;
    public Boolean isPublish;
    public Boolean isChoosed;
    public String category;
    /**
     * choosedNum is a nullable Integer, while selectedCount above is a primitive that starts at 0;
     * the two counts are kept separately.
     */
    public Integer choosedNum;
    public Boolean isEvaluate;
    public String skinDistributionSummary;
    public String ageDistributionSummary;
    public String scoreSummary;
    public String grass;
    public String prodigal;
    public String prodigalAndGrass;

    public List<CosmeticsMapEntity> cosmeticsList;
    public List<TagLike> tagList;
}
