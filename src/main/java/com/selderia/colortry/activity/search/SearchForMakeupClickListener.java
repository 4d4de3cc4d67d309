/*
 * Click listener that keeps a SearchForMakeupActivity and hands every click on its view to that
 * activity's onClick method.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchForMakeupClickListener implements View.OnClickListener {
    final SearchForMakeupActivity activity;

    SearchForMakeupClickListener(SearchForMakeupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
