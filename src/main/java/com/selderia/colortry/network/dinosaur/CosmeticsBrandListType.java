/*
 * Captures the generic type List<MakeupCosmeticsBrandEntity> through a Gson TypeToken subclass, so
 * getType can hand the full element type to a JSON parser at runtime.
 */
package com.selderia.colortry.network.dinosaur;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.dinosaur.MakeupCosmeticsBrandEntity;

import java.util.List;

class CosmeticsBrandListType extends TypeToken<List<MakeupCosmeticsBrandEntity>> {
    CosmeticsBrandListType() {
        super();
    }
}
