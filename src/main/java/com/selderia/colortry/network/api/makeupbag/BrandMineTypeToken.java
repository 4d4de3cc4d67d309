/*
 * Captures List<BrandMakeupCosmetics> as a Gson type so BrandMineRequest can convert its data
 * array into a typed list.
 */
package com.selderia.colortry.network.api.makeupbag;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.makeupBag.BrandMakeupCosmetics;

import java.util.List;

class BrandMineTypeToken extends TypeToken<List<BrandMakeupCosmetics>> {
    final BrandMineRequest owner;

    BrandMineTypeToken(BrandMineRequest owner) {
        this.owner = owner;
    }
}
