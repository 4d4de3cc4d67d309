/*
 * Click handler for one associate-search row. It holds the adapter and the row position fixed at
 * bind time, and hands that position to the adapter's item listener if one is set.
 */
package com.selderia.colortry.adapter;

import android.view.View;

class AssociateClickListener implements View.OnClickListener {
    final AssociateSearchAdapter adapter;
    final int position;

    AssociateClickListener(AssociateSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, not when this handler is built, so a
        // listener set after binding still receives clicks.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
