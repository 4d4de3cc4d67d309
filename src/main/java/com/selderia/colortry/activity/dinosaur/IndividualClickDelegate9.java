package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class IndividualClickDelegate9 implements View.OnClickListener {

    final IndividualActivity activity;

    IndividualClickDelegate9(IndividualActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
