/*
 * Closes the given AddCosmeticsNewActivity by calling its finish method each time the view this
 * listener is attached to is clicked.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

class AddCosmeticsFinishListener implements View.OnClickListener {
    final AddCosmeticsNewActivity activity;

    AddCosmeticsFinishListener(AddCosmeticsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
