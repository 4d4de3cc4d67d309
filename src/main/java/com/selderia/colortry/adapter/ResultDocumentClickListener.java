/*
 * Forwards a tap on a search-result row to the adapter's ItemClickListener with the position
 * captured at bind time, and does nothing when no listener is set.
 */
package com.selderia.colortry.adapter;

import android.view.View;

class ResultDocumentClickListener implements View.OnClickListener {
    final ResultDocumentAdapter adapter;
    final int position;

    ResultDocumentClickListener(ResultDocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(position);
    }
}
