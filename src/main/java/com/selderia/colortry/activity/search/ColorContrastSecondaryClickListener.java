/*
 * A second click listener for ColorContrastActivity that, like the first, forwards each click
 * unchanged to the activity's onClick handler.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class ColorContrastSecondaryClickListener implements View.OnClickListener {
    final ColorContrastActivity activity;

    ColorContrastSecondaryClickListener(ColorContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
