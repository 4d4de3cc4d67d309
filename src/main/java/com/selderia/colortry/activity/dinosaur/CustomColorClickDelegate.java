/*
 * Forwards every click it receives straight to CustomColorActivity.onClick, so the activity
 * decides per view what happens, and one instance can serve many views.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

/**
 * Delegate for handling `onClick` event over `CustomColorActivity`.
 */
final class CustomColorClickDelegate implements View.OnClickListener {

    final CustomColorActivity activity;

    CustomColorClickDelegate(CustomColorActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
