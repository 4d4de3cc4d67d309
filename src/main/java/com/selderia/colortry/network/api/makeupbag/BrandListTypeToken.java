/*
 * Captures the full generic type List<BrandMakeupCosmetics> through Gson's TypeToken subclass
 * pattern, for BrandListRequest to hand to JsonUtil.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.makeupBag.BrandMakeupCosmetics;

import java.util.List;

class BrandListTypeToken extends TypeToken<List<BrandMakeupCosmetics>> {
    final BrandListRequest owner;

    BrandListTypeToken(BrandListRequest owner) {
        this.owner = owner;
    }
}
