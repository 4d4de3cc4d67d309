package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickListenerY implements View.OnClickListener {
    final MainFragment fragment;
    MainClickListenerY(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
