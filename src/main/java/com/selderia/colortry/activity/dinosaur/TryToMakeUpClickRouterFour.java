/*
 * Forwards each click, with its view, to TryToMakeUpActivity.onClick, where the clicked view
 * decides the action taken.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class TryToMakeUpClickRouterFour implements View.OnClickListener {
    final TryToMakeUpActivity activity;

    TryToMakeUpClickRouterFour(TryToMakeUpActivity tryToMakeUpActivity) {
        super();
        this.activity = tryToMakeUpActivity;
    }

    public void onClick(View view) {
        activity.onClick(view);
    }
}
