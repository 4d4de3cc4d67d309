/*
 * Passes every click on to IndividualActivity.onClick, which picks the action for each view.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class IndividualClickDelegate implements View.OnClickListener {

    final IndividualActivity activity;

    IndividualClickDelegate(IndividualActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
