/*
 * Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator), which is not served; kept under the
 * shortened names its caller (MakeupChoiceNewActivity) uses. This class stands for the text-colour
 * transition listener of the tabs: the selected tab's text takes one colour, the others another.
 */
package com.shizhefei.view.indicator.a;

import android.view.View;
import android.widget.TextView;

public class a_2 {

    private int selectColor;
    private int unSelectColor;

    public a_2() {
    }

    /** sets the text colour of the selected tab and of the other tabs */
    public a_2 a(int selectColor, int unSelectColor) {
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
