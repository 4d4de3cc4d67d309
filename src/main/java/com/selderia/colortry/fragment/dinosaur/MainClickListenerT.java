package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerT implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerT(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
