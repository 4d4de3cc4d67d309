package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class CardClickForwarder8 implements View.OnClickListener {

    final CardActivity activity;

    CardClickForwarder8(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
