/*
 * Supplies the runtime type List<BrandType> so that Gson can decode the brand-type array in
 * ListBrandOfTypeRequest into typed elements.
 */
package com.selderia.colortry.network.api.request;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.newBags.BrandType;

import java.util.List;

/**
 * Captures the generic list type for Gson.
 */
class BrandTypeTypeToken extends TypeToken<List<BrandType>> {
    final ListBrandOfTypeRequest owner;

    BrandTypeTypeToken(ListBrandOfTypeRequest owner) {
        super();
        this.owner = owner;
    }
}
