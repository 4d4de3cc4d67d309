/*
 * A cosmetics series: identity, brand link, review and distribution text, tags, and its shades in
 * cosmeticsList with their colors, plus selection state. It reports entity type 1 for the
 * mixed-list adapter, while FooterCosmeticsSeriesMapEntity carries the same data under type 6.
 */
package com.selderia.colortry.beans.dinosaur;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.v250Beans.CosmeticsBrandMapEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 化妆品系列实体类
 *
 */
public class CosmeticsSeriesMapEntity implements CombineEntity, Serializable {
    public String Id;
    public String brandId;
    public String name;
    public String ename;
    public String desc;
    public Integer sort;
    public String category;
    public Integer choosedNum;
    public Boolean isEvaluate;  //化妆品系列是否测评
    public Boolean isPublish;
    public String function;
    public String cosmeticsPackType;
    public MImage image;
    public Long createTime;
    public String rank;
    private String score;
    public String scoreSummary;
    public String specifications;
    public String price;
    public String ageDistribution;
    public String ageDistributionSummary;
    public String skinDistribution;
    public String skinDistributionSummary;
    public String evaluation;
    public String summary;
    public String grass;
    public String prodigal;
    public String prodigalAndGrass;
    public List<com.selderia.colortry.beans.v250Beans.TagLike> tagList;
    public List<CosmeticsMapEntity> cosmeticsList;
    public int[] colors;
    public CosmeticsBrandMapEntity cosmeticsBrand;

    /**
     * Plain int starting at 0, so a new series counts no selected shades until code raises it.
     */
    public int selectedCount = 0; //临时选中个数


    public boolean isClicked = false; //选单个系列的时候
    /**
     * Nullable Boolean that may be null, true or false, so read it with Boolean.TRUE.equals rather
     * than by unboxing.
     */
    public Boolean isChoosed; //记录选中的系列，用来传给底部页面

    @Override
    public int getEntityType() {
        return 1;
    }
}
