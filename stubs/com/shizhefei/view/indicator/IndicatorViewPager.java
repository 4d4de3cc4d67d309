/*
 * Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator), which is not served; under the library's
 * real names (ProGuard name "j", its adapter "j.a_2"). This class stands for the helper that joins
 * a ScrollIndicatorView to a ViewPager: the adapter gives the pages (fragments) and the tab views,
 * a tab click turns the page, turning the page selects the tab.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private IndicatorFragmentPagerAdapter adapter;

    public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        indicatorView.setOnTabClickListener(new ScrollIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicatorView.setCurrentItem(position);
            }
        });
    }

    /** sets the adapter of pages and tabs */
    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.helper = this;
        viewPager.setAdapter(adapter.pagerAdapter);
        indicatorView.setTabs(adapter);
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /** shows page/tab position */
    public void setCurrentItem(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
        indicatorView.setCurrentItem(position);
    }

    void onDataChanged() {
        if (adapter != null) {
            adapter.pagerAdapter.notifyDataSetChanged();
            indicatorView.setTabs(adapter);
            indicatorView.setCurrentItem(viewPager.getCurrentItem());
        }
    }

    /** adapter of the pages (fragments) and of their tab views */
    public static abstract class IndicatorFragmentPagerAdapter {

        final FragmentPagerAdapter pagerAdapter;
        IndicatorViewPager helper;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public Fragment getItem(int position) {
                    Fragment fragment = getFragmentForPage(position);
                    // a page without a fragment shows empty
                    return fragment != null ? fragment : new Fragment();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        /** number of pages */
        public abstract int getCount();

        /** the fragment of page position */
        public abstract Fragment getFragmentForPage(int position);

        /** the tab view of page position */
        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        /** as PagerAdapter.getItemPosition */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /** the data changed: refreshes pages and tabs */
        public void notifyDataSetChanged() {
            if (helper != null) {
                helper.onDataChanged();
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
