/*
 * Switches the three bottom panels of TryToMakeUpActivity so that only the panel of the checked
 * radio button is visible. A checked id matching none of the three hides all of them.
 */
package com.selderia.colortry.activity.dinosaur;

import android.view.View;
import android.widget.RadioGroup;

import com.selderia.colortry.R;

/**
 * 试色页底部选项卡: 色号 / 质地 / 光源
 */
class ChoiceTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final TryToMakeUpActivity activity;

    ChoiceTabCheckedListener(TryToMakeUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.mChoiceColorRecyclerView.setVisibility(checkedId == R.id.try_rb_one ? View.VISIBLE : View.GONE);
        activity.layoutChoiceDrawing.setVisibility(checkedId == R.id.try_rb_two ? View.VISIBLE : View.GONE);
        activity.layoutChoiceLight.setVisibility(checkedId == R.id.try_rb_three ? View.VISIBLE : View.GONE);
    }
}
