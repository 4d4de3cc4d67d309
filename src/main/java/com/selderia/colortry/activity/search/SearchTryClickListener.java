/*
 * Click listener for the try button; each click goes to SearchMainActivity.onClick, which returns
 * or opens the selected shades.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchTryClickListener implements View.OnClickListener {
    final SearchMainActivity activity;

    SearchTryClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
