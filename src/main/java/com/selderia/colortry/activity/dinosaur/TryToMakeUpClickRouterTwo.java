/*
 * Sends each click, along with its view, to TryToMakeUpActivity.onClick, which chooses what to do
 * for that view.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class TryToMakeUpClickRouterTwo implements View.OnClickListener {
    final TryToMakeUpActivity activity;

    TryToMakeUpClickRouterTwo(TryToMakeUpActivity tryToMakeUpActivity) {
        super();
        this.activity = tryToMakeUpActivity;
    }

    public void onClick(View view) {
        activity.onClick(view);
    }
}
