/*
 * Tells AddCosmeticsNewActivity's grid how many spans each item takes, based on its view type in
 * rightAdapter.
 */
package com.selderia.colortry.activity.dinosaur;

import android.support.v7.widget.GridLayoutManager;

class CosmeticsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final AddCosmeticsNewActivity activity;

    CosmeticsSpanSizeLookup(AddCosmeticsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int size = 1;
        // View type 1 takes 5 spans, a full row if the grid has 5 columns; every other type takes
        // 1.
        if (activity.rightAdapter.getItemViewType(position) == 1) {
            size = 5;
        }
        return size;
    }
}
