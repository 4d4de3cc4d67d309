/*
 * Switches the gloss type and reapplies the current shade: the photo is rerendered in photo mode,
 * and otherwise the camera preview is restarted.
 */
package com.selderia.colortry.activity.dinosaur;

import android.widget.RadioGroup;

import com.selderia.colortry.R;

/**
 * 质地选择: 柔光 (0) / 哑光 (1)
 */
class ZdCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final TryToMakeUpActivity activity;

    ZdCheckedListener(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the second button means type 0.
        int type = checkedId == R.id.rd_zd_two ? 1 : 0;
        // Rechecking the same type does no work.
        if (type == activity.glossType) {
            return;
        }
        // Stored before the shade check, so a shade selected later renders with this type.
        activity.glossType = type;
        if (activity.selectedCosmetic == null) {
            return;
        }
        if (TryToMakeUpActivity.isPhotoMode) {
            if (activity.originalBitmap != null) {
                activity.loadingDialog.show();
                activity.applyPhotoMakeup(activity.selectedCosmetic);
            }
        } else if (activity.filterGroup != null) {
            // 质地滤镜换了, 重建滤镜组
            activity.startCameraPreview();
        }
    }
}
