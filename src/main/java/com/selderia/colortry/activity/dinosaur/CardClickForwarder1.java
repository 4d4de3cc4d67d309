package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class CardClickForwarder1 implements View.OnClickListener {

    final CardActivity activity;

    CardClickForwarder1(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
