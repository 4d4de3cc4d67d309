/*
 * Shutter-button handler that marks the countdown as finished and then asks the activity to take
 * the photo at once.
 */
package com.selderia.colortry.imagePicker;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final MakeupBagsCaptureFullActivity activity;

    CaptureClickListener(MakeupBagsCaptureFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before capturePhoto() so the capture runs with the countdown already flagged as
        // done.
        activity.countDownFinished = true;
        activity.capturePhoto();
    }
}
