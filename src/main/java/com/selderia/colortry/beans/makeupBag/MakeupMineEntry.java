/*
 * Aggregates a user's packs with brand and custom bundles, plus string-keyed maps of type images
 * and type sort values.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MakeupMineEntry implements Serializable {
    public List<CosmeticeUserPack> makeupCosmeticsUserPackList;
    public BrandMakeupCosmetics brandMakeupCosmetics;
    public BrandMakeupCosmetics customMakeupCosmetics;
    public Map<String, String> typeImages;
      public Map<String, Integer> typeSorts;
}
