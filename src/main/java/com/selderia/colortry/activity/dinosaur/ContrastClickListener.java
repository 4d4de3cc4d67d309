/*
 * Click listener that forwards every click unchanged to ContrastActivity.onClick, so one handler
 * in the activity serves all attached views.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class ContrastClickListener implements View.OnClickListener {

    final ContrastActivity activity;

    ContrastClickListener(ContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
