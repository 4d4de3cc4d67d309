package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class JigSawClickDelegate1 implements View.OnClickListener {

    final JigSawActivity activity;

    JigSawClickDelegate1(JigSawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
