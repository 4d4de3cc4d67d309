/*
 * Consumes every long click by returning true, so no context menu or other long-press handling
 * follows.
 */
package com.selderia.colortry.activity;

import android.view.View;

class NativeLongClickBlocker implements View.OnLongClickListener {
    final NativeActivity activity;

    NativeLongClickBlocker(NativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
