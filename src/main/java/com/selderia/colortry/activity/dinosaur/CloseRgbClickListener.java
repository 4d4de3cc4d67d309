/*
 * Click listener that closes the RGB picking screen by calling finish on the activity it was
 * given.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class CloseRgbClickListener implements View.OnClickListener {
    final RGBActivity activity;

    CloseRgbClickListener(RGBActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
