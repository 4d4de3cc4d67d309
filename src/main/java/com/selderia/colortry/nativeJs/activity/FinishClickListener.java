/*
 * Closes the gallery activity that owns the given pager adapter whenever a page view carrying this
 * listener is clicked.
 */
package com.selderia.colortry.nativeJs.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;

    FinishClickListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.finish();
    }
}
