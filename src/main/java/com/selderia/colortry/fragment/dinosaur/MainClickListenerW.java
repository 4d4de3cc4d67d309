package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerW implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerW(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
