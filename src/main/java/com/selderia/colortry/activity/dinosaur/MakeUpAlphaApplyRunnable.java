/*
 * Applies the opacity chosen on the seek bar after a drag ends. It copies the listener's progress
 * into alphaPercent, then either reapplies photo makeup or sets the alpha on the first two filters
 * of the live filter group and closes the loading dialog.
 */
package com.selderia.colortry.activity.dinosaur;

import android.os.Message;

import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;

class MakeUpAlphaApplyRunnable implements Runnable {
    final MakeUpAlphaSeekBarListener listener;

    MakeUpAlphaApplyRunnable(MakeUpAlphaSeekBarListener makeUpAlphaSeekBarListener) {
        super();
        this.listener = makeUpAlphaSeekBarListener;
    }

    public void run() {
        listener.activity.alphaPercent = listener.progress;
        Message msg = new Message();
        if (TryToMakeUpActivity.isPhotoMode) {
            listener.activity.applyPhotoMakeup(listener.activity.selectedCosmetic);
        } else if (listener.activity.filterGroup == null) {
            listener.activity.loadingDialog.dismiss();
        } else {
            MdjAlphaColorFilter alphaFilter = (MdjAlphaColorFilter) listener.activity.filterGroup.getFilters()
                    .get(0);
            // Progress is read as a percentage, so 40 gives an alpha of 0.4; the filters at index
            // 0 and 1 must both be MdjAlphaColorFilter or the cast throws.
            alphaFilter.setAlpha(listener.progress / 100f);
            alphaFilter = (MdjAlphaColorFilter) listener.activity.filterGroup.getFilters().get(1);
            alphaFilter.setAlpha(listener.progress / 100f);
            listener.activity.loadingDialog.dismiss();
        }
    }
}
