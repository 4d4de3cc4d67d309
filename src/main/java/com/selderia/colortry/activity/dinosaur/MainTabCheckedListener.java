/*
 * Drives MainActivity's pager from its tab radio group: checking the first, second or third tab
 * button moves to page 0, 1 or 2, the reverse of MainPageChangeListener.
 */
package com.selderia.colortry.activity.dinosaur;

import android.widget.RadioGroup;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckedListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching none of the three buttons, such as -1 when the check is cleared, leaves
        // the page unchanged.
        if (checkedId == activity.tabOneButton.getId()) {
            activity.viewPager.setCurrentItem(0);
        } else if (checkedId == activity.tabTwoButton.getId()) {
            activity.viewPager.setCurrentItem(1);
        } else if (checkedId == activity.tabThreeButton.getId()) {
            activity.viewPager.setCurrentItem(2);
        }
    }
}
