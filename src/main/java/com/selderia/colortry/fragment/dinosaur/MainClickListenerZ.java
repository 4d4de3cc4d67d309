package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerZ implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerZ(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
