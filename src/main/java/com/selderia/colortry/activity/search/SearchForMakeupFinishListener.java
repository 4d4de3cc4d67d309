/*
 * Click listener that ends its SearchForMakeupActivity by calling finish whenever the view it is
 * attached to is clicked.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

class SearchForMakeupFinishListener implements View.OnClickListener {
    final SearchForMakeupActivity activity;

    SearchForMakeupFinishListener(SearchForMakeupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
