/*
 * Holds the runtime type List<SeriesEntity> for ListSeriesOfBrandRequest, letting Gson rebuild
 * each array element as a SeriesEntity rather than as a generic map.
 */
package com.selderia.colortry.network.api.request;

import com.google.gson.reflect.TypeToken;
import com.selderia.colortry.beans.newBags.SeriesEntity;

import java.util.List;

/**
 * Captures the generic list type for Gson.
 */
class SeriesEntityTypeToken extends TypeToken<List<SeriesEntity>>  {
    final ListSeriesOfBrandRequest owner;

    SeriesEntityTypeToken(ListSeriesOfBrandRequest owner) {
        super();
        this.owner = owner;
    }
}
