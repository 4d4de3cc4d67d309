/*
 * Click handler for one hot-word row. It stores the adapter and row position and forwards the
 * position to the adapter's item listener when that listener is non-null.
 */
package com.selderia.colortry.adapter;

import android.view.View;

class HotWordClickListener implements View.OnClickListener {
    final HotWordAdapter adapter;
    final int position;

    HotWordClickListener(HotWordAdapter adapter, int position) {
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
