/*
 * Flash-option toggle. Each click flips the activity's pendingCapture flag and switches between
 * two layouts: the three flash-mode views shown, or the title and the camera-switch button shown.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

import com.selderia.colortry.R;

class OverlayToggleListener implements View.OnClickListener {
    final MakeupBagsCaptureFullActivity activity;

    OverlayToggleListener(MakeupBagsCaptureFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pendingCapture false: reveal the three flash-mode views, then hide the title and the
        // switch-camera button.
        if (!activity.pendingCapture) {
            activity.views.autoFlashView.setVisibility(View.VISIBLE);
            activity.views.flashOffView.setVisibility(View.VISIBLE);
            activity.views.flashOnView.setVisibility(View.VISIBLE);
            activity.views.titleView.setVisibility(View.GONE);
            activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
            // The flag is the only record of which set of views is showing, so it has to change
            // together with the views in both branches.
            activity.pendingCapture = true;
        } else {
            activity.views.autoFlashView.setVisibility(View.GONE);
            activity.views.flashOffView.setVisibility(View.GONE);
            activity.views.flashOnView.setVisibility(View.GONE);
            activity.views.titleView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
            activity.pendingCapture = false;
        }
    }
}
