/*
 * Stores the chosen light source in the activity and reapplies it. Photo mode rerenders the photo
 * makeup, and camera mode updates the last filter of the live filter group.
 */
package com.selderia.colortry.activity.dinosaur;

import android.widget.RadioGroup;

import com.selderia.colortry.R;
import com.selderia.dynamicmakeup.basefilter.MdjFinalFilter;

/**
 * 光源选择: 自然光 (0) / 暖光 (1) / 冷光 (2)
 */
class GyCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final TryToMakeUpActivity activity;

    GyCheckedListener(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the second and third buttons maps to index 0, natural light.
        if (checkedId == R.id.rd_gy_two) {
            activity.lightingIndex = 1;
        } else if (checkedId == R.id.rd_gy_three) {
            activity.lightingIndex = 2;
        } else {
            activity.lightingIndex = 0;
        }
        if (TryToMakeUpActivity.isPhotoMode) {
            // Rendering in photo mode needs both a loaded photo and a selected shade; otherwise
            // only the index changes, and the next render uses it.
            if (activity.originalBitmap != null && activity.selectedCosmetic != null) {
                activity.loadingDialog.show();
                activity.applyPhotoMakeup(activity.selectedCosmetic);
            }
        } else if (activity.filterGroup != null) {
            // Index 2 of the filter group must be an MdjFinalFilter, or this cast throws
            // ClassCastException.
            MdjFinalFilter lastFilter = (MdjFinalFilter) activity.filterGroup.getFilters().get(2);
            if (activity.lightingIndex == 0) {
                lastFilter.setColor(MdjFinalFilter.LightingEffect.NORMAL);
            } else if (activity.lightingIndex == 1) {
                lastFilter.setColor(MdjFinalFilter.LightingEffect.WARM);
            } else {
                lastFilter.setColor(MdjFinalFilter.LightingEffect.COLD);
            }
        }
    }
}
