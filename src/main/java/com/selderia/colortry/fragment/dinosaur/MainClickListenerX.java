package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerX implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerX(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
