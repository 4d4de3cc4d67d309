/*
 * Tells the hot-rouge grid how many columns each item spans, based on the adapter's view type for
 * that position. Types 1, 3 and 4 take 6, type 5 takes 2, type 6 takes 3, and any other type takes
 * 1.
 */
package com.selderia.colortry.activity.dinosaur;

import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout helper class for hot rouge interface.
 */
class HotRougeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Instance of enclosing object.
     */
    final HotRougeActivity activity;

    /**
     * Constructor.
     *
     * @param activity Instance of enclosing object.
     */
    HotRougeSpanSizeLookup(HotRougeActivity activity) { this.activity = activity; }

    @Override
    public int getSpanSize(int position) {
        switch (activity.adapter.getItemViewType(position)) {

            case 1:
                return 6;
            case 3:
                return 6;
            case 4:
                return 6;
            case 5:
                // Three type 5 items or two type 6 items fill the same width as one item of type
                // 1, 3 or 4.
                return 2;
            case 6:
                return 3;

            default:
                if (activity.adapter.getItemViewType(position) == 1) {
                    return 4;
                } else {
                    return 1;
                }
        }
    }
}
