/*
 * Click listener for the search text field; each tap is forwarded, with the tapped view, to
 * SearchMainActivity.onClick.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchInputClickListener implements View.OnClickListener {
    final SearchMainActivity activity;

    SearchInputClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
