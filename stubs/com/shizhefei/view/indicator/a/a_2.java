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

    /** colours a tab view (a TextView, or the first TextView found in it) */
    public void applyTo(View tabView, boolean selected) {
        TextView textView = findText(tabView);
        if (textView != null) {
            textView.setTextColor(selected ? selectColor : unSelectColor);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
