/*
 * Click listener that holds a ColorContrastActivity and passes every click on its view straight to
 * that activity's onClick.
 */
package com.selderia.colortry.activity.search;

import android.view.View;

final class ColorContrastClickListener implements View.OnClickListener {
    final ColorContrastActivity activity;

    ColorContrastClickListener(ColorContrastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
