/*
 * Click listener that closes its ColorContrastActivity by calling finish whenever the view it is
 * attached to is clicked.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

class ColorContrastFinishListener implements View.OnClickListener {
    final ColorContrastActivity activity;

    ColorContrastFinishListener(ColorContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
