/*
 * A brand with names, image, counts, status flags, tags and series, reported as entity type 5 to
 * the mixed-list adapter.
 */
package com.selderia.colortry.beans.dinosaur;

import com.selderia.colortry.beans.MImage;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌实体类
 */
public class MakeupCosmeticsBrandEntity implements CombineEntity, Serializable {
    public String Id;
    public String name;
    public String ename;
    public Integer type;
    public MImage image;
    public Integer cosmeticsOrderNum;
    public Integer cosmeticsNum;
    public Long createTime;
    public Boolean isPublish;
    public Boolean isHot;
    public Boolean isDefault;
    public Boolean isChoosed; //选中（用来点击热门品牌标识）
    /**
     * Uses this package's TagLike, not the v250Beans TagLike used by the series and shade
     * entities.
     */
    public List<TagLike> tagList;
    public List<CosmeticsSeriesMapEntity> seriesList;

    @Override
    public int getEntityType() {
        return 5;
    }
}
