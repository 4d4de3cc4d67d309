package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class IndividualClickDelegate7 implements View.OnClickListener {

    final IndividualActivity activity;

    IndividualClickDelegate7(IndividualActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
