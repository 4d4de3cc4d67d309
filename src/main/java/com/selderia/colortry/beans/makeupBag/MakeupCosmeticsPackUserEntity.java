/*
 * User pack for one cosmetics type and brand, like CosmeticeUserPack, but its isBrand and count
 * fields are boxed and stay null when unset.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;

/**
 * <p> 功能描述:口红
 */
public class MakeupCosmeticsPackUserEntity implements Serializable {

    public String Id;
    public String userId;
    public String cosmeticsTypeName;
    public String brandId;
    public String brandName; //品牌
    public Boolean isBrand;  //品牌 色彩  ，与自定义随机
    public Integer cosmeticsColorCount; //颜色数量
    public List<ColorEntry> customCosmeticsColors;
    public List<ColorEntry> brandCosmeticsColors;

}
