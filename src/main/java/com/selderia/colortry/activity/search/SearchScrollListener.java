/*
 * Any scroll change, whatever its offsets, clears the search box's focus and hides the keyboard,
 * so scrolling the page ends typing.
 */
package com.selderia.colortry.activity.search;

import com.selderia.colortry.view.ScrollChangeScrollView;

class SearchScrollListener implements ScrollChangeScrollView.OnScrollChangeListener {
    final SearchMainActivity activity;

    SearchScrollListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(ScrollChangeScrollView view, int l, int t, int oldl, int oldt) {
        activity.mEtSearch.clearFocus();
        activity.hideSearchKeyboard(true);
    }
}
