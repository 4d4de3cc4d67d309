package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickForwarder implements View.OnClickListener {
    final MainFragment fragment;

    MainClickForwarder(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
