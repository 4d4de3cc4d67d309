/*
 * Click listener for the select-all image; each click goes to SearchMainActivity.onClick, which
 * toggles every shade in the shown series.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchCheckAllClickListener implements View.OnClickListener {
    final SearchMainActivity activity;

    SearchCheckAllClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
