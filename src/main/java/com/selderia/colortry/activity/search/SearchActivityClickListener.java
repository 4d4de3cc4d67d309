/*
 * Forwards each click it receives, with its view, to the activity's onClick method.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class SearchActivityClickListener implements View.OnClickListener {
    final SearchMainActivity activity;

    SearchActivityClickListener(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
