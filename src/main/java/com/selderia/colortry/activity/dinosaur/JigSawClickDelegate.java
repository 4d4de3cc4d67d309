/*
 * Forwards every click to JigSawActivity.onClick, letting the activity handle each view.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;

final class JigSawClickDelegate implements View.OnClickListener {

    final JigSawActivity activity;

    JigSawClickDelegate(JigSawActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
