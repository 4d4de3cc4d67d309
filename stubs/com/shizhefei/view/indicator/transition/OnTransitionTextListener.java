/*
 * Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator), which is not served; under the library's
 * real names (ProGuard name "a.a_2", a(int,int) = setColor). This class stands for the text-colour
 * transition listener of the tabs: the selected tab's text takes one colour, the others another.
 */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {

    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener() {
    }

    /** sets the text colour of the selected tab and of the other tabs */
    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** colours a tab view (the caller's tabs are TextViews) */
    public void applyTo(View tabView, boolean selected) {
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
