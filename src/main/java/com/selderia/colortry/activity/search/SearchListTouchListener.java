/*
 * Drops search-box focus and hides the keyboard on any touch of the list, returning false so the
 * touch still reaches the list's own handling.
 */
package com.selderia.colortry.activity.search;

import android.view.MotionEvent;
import android.view.View;

class SearchListTouchListener implements View.OnTouchListener {
    final SearchMainActivity activity;

    SearchListTouchListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.mEtSearch.clearFocus();
        activity.hideSearchKeyboard(true);
        return false;
    }
}
