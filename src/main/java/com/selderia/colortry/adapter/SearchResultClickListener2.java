package com.selderia.colortry.adapter;

import android.view.View;

class SearchResultClickListener2 implements View.OnClickListener {
    final SearchResultAdapter2 adapter;
    final int position;

    SearchResultClickListener2(SearchResultAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(position);
    }
}
