/*
 * A single cosmetic shade, keyed by Id with brandId and seriesId links. It holds display names,
 * colors, price and images, plus UI selection flags. It reports entity type 2, so a mixed-list
 * adapter can tell it from series (1) and brand (5) rows.
 */
package com.selderia.colortry.beans.dinosaur;

import android.graphics.Bitmap;

import com.selderia.colortry.beans.MImage;
import com.selderia.colortry.beans.v250Beans.MakeupCosmeticsSeriesEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 化妆品
 *
 */
public class CosmeticsMapEntity implements CombineEntity, Serializable {
    public String Id;
    public String brandId;
    public String seriesId;
    public Integer colorNum;
    public String name;
    public String ename;
    public String colorName;
    public String brandName;
    public String brandEname;
    public String seriesName;
    public String seriesEname;
    public String lightSensation;
    public String cosmeticsPackType;
    public Long createTime;
    public Integer sort;
    public Boolean isPublish;
    public int[] colors;
    public String price;
    public MImage image;
    public MImage seriesImage;

    public boolean isSelect = false; //拆分每一个对应的色号
    public boolean isClicked = false; //选单个的时候
    /**
     * Nullable Boolean, unlike the flags above; unboxing a null value throws NullPointerException.
     */
    public Boolean isChoosed;
    public boolean isChecked = false;
    public MakeupCosmeticsSeriesEntity cosmeticsSeries; //品牌对应的系列实体类
    public com.selderia.colortry.beans.v250Beans.MakeupCosmeticsBrandEntity cosmeticsBrand; //系列对应的品牌实体类
    public float alpha = 0.5f; //item透明度
    /**
     * Marked transient because Bitmap is not Serializable; it is null after deserialization.
     */
    public transient Bitmap resultBitmap; //点亮效果图
    public List<com.selderia.colortry.beans.v250Beans.TagLike> tagList; //系列对应的标签类
    
    @Override
    public int getEntityType() {
        return 2;
    }
}
