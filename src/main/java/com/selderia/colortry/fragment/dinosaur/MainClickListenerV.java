package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerV implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerV(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
