/*
 * Keeps MainActivity's tab bar in step with its pager: when a page is selected, the radio button
 * at the same index is clicked. Scroll callbacks do nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) { this.activity = activity; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips a null tab group and positions past the last tab, for example page 3 when there
        // are 3 tabs.
        if (activity.tabGroup != null && activity.tabGroup.getChildCount()>position){
            ((RadioButton) activity.tabGroup.getChildAt(position)).performClick();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
