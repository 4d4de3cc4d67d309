/*
 * Click listener for the cancel button that forwards each click to SearchMainActivity.onClick,
 * which finishes the activity for that id.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchCancelClickListener implements View.OnClickListener {
    final SearchMainActivity activity;

    SearchCancelClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
