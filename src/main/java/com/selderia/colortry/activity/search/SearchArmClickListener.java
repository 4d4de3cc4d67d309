/*
 * Click listener for the arm button that forwards each click to SearchMainActivity.onClick, which
 * checks the nine-shade limit.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchArmClickListener implements View.OnClickListener {
    final SearchMainActivity activity;

    SearchArmClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
