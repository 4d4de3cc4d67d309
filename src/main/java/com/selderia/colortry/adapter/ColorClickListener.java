package com.selderia.colortry.adapter;

import android.view.View;

/**
 * Holds the row position from getView time and reports it on click.
 */
class ColorClickListener implements View.OnClickListener {
    final CosmeticColorAdapter adapter;
    final int position;

    ColorClickListener(CosmeticColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time. With none set, the click is ignored.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
