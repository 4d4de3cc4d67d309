/*
 * User pack for one cosmetics type and brand; its count is a plain int that nothing here ties to
 * the sizes of the two lists.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;

/**
 * <p> 功能描述:化妆品色彩
 */
public class CosmeticeUserPack implements Serializable {
    public String Id;
    public String cosmeticsTypeName;
    public String brandId;
    public String brandName;
    public String userId;
    public int cosmeticsColorCount;//有的颜色数目
    //自定义改字段不存
    public List<ColorEntry> brandCosmeticsColors;
    public List<ColorEntry> customCosmeticsColors;
}
