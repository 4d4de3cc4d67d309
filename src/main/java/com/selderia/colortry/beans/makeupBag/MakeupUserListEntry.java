/*
 * Lists for one cosmetics type: brand and custom ColorEntry lists plus the user packs, all public
 * and unchecked.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;

/**
 * 一种色彩分类包下的列表
 */

public class MakeupUserListEntry implements Serializable {

    public String cosmeticsTypeName;
    public String cosmeticsTypeImage;
    public List<ColorEntry> brandMakeupCosmetics;
    public List<ColorEntry> customMakeupCosmetics;
    public List<CosmeticeUserPack> cosmeticsUserPackList;
}
