package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class IndividualClickForwarder11 implements View.OnClickListener {
    final IndividualFragment fragment;

    IndividualClickForwarder11(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
