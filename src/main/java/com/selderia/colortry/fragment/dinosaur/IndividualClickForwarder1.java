package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class IndividualClickForwarder1 implements View.OnClickListener {
    final IndividualFragment fragment;

    IndividualClickForwarder1(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
