package com.selderia.colortry.adapter;

import android.view.View;

class ColorClickListener2 implements View.OnClickListener {
    final CosmeticsColorAdapter adapter;
    final int position;

    ColorClickListener2(CosmeticsColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(position);
    }
}
