/*
 * Sends every click straight to CustomColorActivity.onClick, the same target as
 * CustomColorClickDelegate, so both listeners lead to identical handling of the clicked view.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

/**
 * Secondary `onClick` event handler for {@code CustomColorActivity}.
 */
final class CustomColorSecondaryClickDelegate implements View.OnClickListener {

    final CustomColorActivity activity;

    CustomColorSecondaryClickDelegate(CustomColorActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
