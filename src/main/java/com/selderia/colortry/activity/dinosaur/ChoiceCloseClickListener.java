/*
 * Click listener that only finishes ChoiceBrandNewActivity; it sets no result or data itself.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class ChoiceCloseClickListener implements View.OnClickListener {

    final ChoiceBrandNewActivity activity;

    ChoiceCloseClickListener(ChoiceBrandNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
