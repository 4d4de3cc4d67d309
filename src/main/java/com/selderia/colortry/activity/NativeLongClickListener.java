/*
 * Returns true for every long click, marking it consumed, so the view performs no further
 * long-press handling.
 */
package com.selderia.colortry.activity;

import android.view.View;

class NativeLongClickListener implements View.OnLongClickListener {
    final NativeActivity activity;

    NativeLongClickListener(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
