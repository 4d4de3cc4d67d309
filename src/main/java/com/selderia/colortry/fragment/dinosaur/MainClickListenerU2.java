package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerU2 implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerU2(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
