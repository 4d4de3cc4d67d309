/*
 * Forwards every click it receives to the fragment's own onClick, passing the clicked view through
 * unchanged.
 */
package com.selderia.colortry.fragment.dinosaur;

import android.view.View;

final class IndividualClickListener implements View.OnClickListener {
    final IndividualFragment fragment;
    IndividualClickListener(IndividualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
