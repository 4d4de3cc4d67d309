/*
 * Close-button handler that finishes the capture activity and plays the reverse slide animation,
 * the opposite of the transition used when these screens open.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class CloseClickListener implements View.OnClickListener {
    final MakeupBagsCaptureFullActivity activity;

    CloseClickListener(MakeupBagsCaptureFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
    }
}
