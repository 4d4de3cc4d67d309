package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class IndividualClickForwarder implements View.OnClickListener {
    final IndividualFragment fragment;

    IndividualClickForwarder(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
