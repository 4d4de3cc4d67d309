/*
 * Pairs a selected flag with a CosmeticsOfSeries in public fields, both set by the one
 * constructor.
 */
package com.selderia.colortry.event;

import com.selderia.colortry.beans.newBags.CosmeticsOfSeries;

public class SeriesSelectionHolder {
    public boolean selected;
    public CosmeticsOfSeries series;

    public SeriesSelectionHolder(boolean selected, CosmeticsOfSeries series) {
        this.selected = selected;
        this.series = series;
    }
}
