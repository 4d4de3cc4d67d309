/*
 * Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator), which is not served.
 * A horizontally scrolling row of tab views; the tab of the current page is coloured by the
 * transition listener and scrolled into view. Filled and driven by IndicatorViewPager (the indicator/ViewPager helper).
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Tab colours change at once, only when the selected item or the tab list changes; in the
 * ViewPagerIndicator library the indicator also follows the page while it is being dragged and
 * blends the text colour by how far the page has moved.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    /** told which tab was clicked */
    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout tabLayout;
    private OnTransitionTextListener transitionListener;
    private OnTabClickListener tabClickListener;
    private int currentItem = -1;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** sets the listener that colours the tabs */
    public void setOnTransitionListener(OnTransitionTextListener listener) {
        this.transitionListener = listener;
        refreshColors();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /** rebuilds the tabs from the adapter's tab views, reusing the old views */
    void setTabs(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter) {
        int count = adapter.getCount();
        View[] old = new View[tabLayout.getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = tabLayout.getChildAt(i);
        }
        tabLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getViewForTab(i, i < old.length ? old[i] : null, tabLayout);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (currentItem >= count) {
            currentItem = count - 1;
        }
        refreshColors();
    }

    void setCurrentItem(int position) {
        currentItem = position;
        refreshColors();
        final View tab = position >= 0 && position < tabLayout.getChildCount() ? tabLayout.getChildAt(position) : null;
        if (tab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }

    private void refreshColors() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            tab.setSelected(i == currentItem);
            if (transitionListener != null) {
                transitionListener.applyTo(tab, i == currentItem);
            }
        }
    }
}
