/*
 * Brand-level bundle that groups one brand's user packs with pinyin sort keys and boxed flags that
 * may be null. Its colors map string keys to ColorEntry lists.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 品牌集合包
 *
 */

public class BrandMakeupCosmetics implements Serializable {
    public String Id;
    public String name;
    public List<CosmeticeUserPack> cosmeticsUserPackList;
    public String sortLetters;
    public String PinYin;
    public String FirstPinYin;
    public Boolean isMine;
    public Boolean isHot;
    public Boolean isActive;
    public Map<String, List<ColorEntry>> colors;
    public Integer selectColorCount;
}
