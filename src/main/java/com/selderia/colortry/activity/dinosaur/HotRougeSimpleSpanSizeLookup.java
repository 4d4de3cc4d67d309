package com.selderia.colortry.activity.dinosaur;

import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout helper class for hot rouge interface, but simplified: items of view type 1 span
 * 4 columns, all others 1.
 *
 * @see HotRougeSpanSizeLookup
 */
class HotRougeSimpleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Instance of enclosing object.
     */
    final HotRougeActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing object.
     */
    HotRougeSimpleSpanSizeLookup(final HotRougeActivity activity) { this.activity = activity; }

    @Override
    public int getSpanSize(int position) {
        // Type 1 items span 4 columns and every other type spans 1. In a 4-column grid a type 1
        // item fills its row.
        return activity.adapter.getItemViewType(position) == 1 ? 4 : 1;
    }
};
