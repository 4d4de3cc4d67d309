package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class MainClickForwarder2 implements View.OnClickListener {
    final MainFragment fragment;

    MainClickForwarder2( MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
