/*
 * Passes clicks straight through to the try-on activity's onClick with the clicked view; no logic
 * of its own runs here.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class TryToMakeUpClickRouterThree implements View.OnClickListener {
    final TryToMakeUpActivity activity;

    TryToMakeUpClickRouterThree(TryToMakeUpActivity tryToMakeUpActivity) {
        super();
        this.activity = tryToMakeUpActivity;
    }

    public void onClick(View view) {
        activity.onClick(view);
    }
}
