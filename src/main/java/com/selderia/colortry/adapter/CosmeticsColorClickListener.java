/*
 * Forwards a tap on a colour's delete icon to the adapter's ColorItemClickListener with the
 * position captured at bind time, and does nothing when no listener is set.
 */
package com.selderia.colortry.adapter;

import android.view.View;

class CosmeticsColorClickListener implements View.OnClickListener {
    final CosmeticsColorAdapter adapter;
    final int position;

    CosmeticsColorClickListener(CosmeticsColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(position);
    }
}
