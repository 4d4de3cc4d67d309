/*
 * Click handler for one search-result row. It forwards the row position captured at bind time to
 * the adapter's item listener, if set.
 */
package com.selderia.colortry.adapter;

import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultAdapter adapter;
    final int position;

    SearchResultClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
