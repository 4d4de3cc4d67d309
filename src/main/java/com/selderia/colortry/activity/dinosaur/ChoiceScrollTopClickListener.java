/*
 * Click listener that smoothly scrolls ChoiceBrandNewActivity's listView back to its first row,
 * position 0.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class ChoiceScrollTopClickListener implements View.OnClickListener {

    final ChoiceBrandNewActivity activity;

    ChoiceScrollTopClickListener(ChoiceBrandNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.listView.smoothScrollToPosition(0);
    }
}
