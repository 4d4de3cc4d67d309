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
        if (!activity.pendingCapture) {
            activity.views.autoFlashButton.setVisibility(View.VISIBLE);
            activity.views.closeFlashButton.setVisibility(View.VISIBLE);
            activity.views.openFlashButton.setVisibility(View.VISIBLE);
            activity.views.titleContent.setVisibility(View.GONE);
            activity.findViewById(R.id.change_camera).setVisibility(View.GONE);
            activity.pendingCapture = true;
        } else {
            activity.views.autoFlashButton.setVisibility(View.GONE);
            activity.views.closeFlashButton.setVisibility(View.GONE);
            activity.views.openFlashButton.setVisibility(View.GONE);
            activity.views.titleContent.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.change_camera).setVisibility(View.VISIBLE);
            activity.pendingCapture = false;
        }
    }
}
