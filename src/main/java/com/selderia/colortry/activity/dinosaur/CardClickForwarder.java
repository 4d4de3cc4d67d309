/*
 * Click listener that forwards every click unchanged to CardActivity.onClick, so one handler in
 * the activity serves every view it is attached to.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class CardClickForwarder implements View.OnClickListener {

    final CardActivity activity;

    CardClickForwarder(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
