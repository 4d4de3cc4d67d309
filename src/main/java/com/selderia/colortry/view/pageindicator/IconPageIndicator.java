/*
 * A horizontal strip with one ImageView per ViewPager page, whose icons come from the pager's
 * adapter, which must implement IconPageIndicator's IconPageProvider. It installs itself as the
 * pager's page-change listener, keeps the current page's icon selected, and forwards every page
 * event to a listener set through setOnPageChangeListener.
 */
package com.selderia.colortry.view.pageindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 图标式页面指示器：每页一个图标（由 IconPageProvider 提供），当前页的图标处于选中状态
 */
public class IconPageIndicator extends HorizontalScrollView implements PageIndicator {
	private final DividerLinearLayout iconsLayout;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	/**
	 * Kept so that a rebuild in notifyDataSetChanged restores the same selection.
	 */
	private int selectedIndex;

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);

		iconsLayout = new DividerLinearLayout(context, 0);
		addView(iconsLayout, new LayoutParams(WRAP_CONTENT, FILL_PARENT));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// This replaces any listener already on the pager, so callers that need page events set
		// theirs through setOnPageChangeListener instead.
		view.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		selectedIndex = item;
		viewPager.setCurrentItem(item);

		int tabCount = iconsLayout.getChildCount();
		for (int i = 0; i < tabCount; i++) {
			View child = iconsLayout.getChildAt(i);
			// Only the icon at index item has the selected state; an item outside the range leaves
			// every icon unselected.
			child.setSelected(i == item);
		}
	}

	@Override
	public void notifyDataSetChanged() {
		iconsLayout.removeAllViews();
		// The cast fails unless the adapter implements IconPageProvider, and setViewPager must
		// have been called first so viewPager is set.
		IconPageProvider iconAdapter = (IconPageProvider) viewPager.getAdapter();
		int count = iconAdapter.getCount();
		for (int i = 0; i < count; i++) {
			ImageView view = new ImageView(getContext());
			view.setImageResource(iconAdapter.getIconResId(i));
			iconsLayout.addView(view);
		}
		setCurrentItem(selectedIndex);
		requestLayout();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}
}
