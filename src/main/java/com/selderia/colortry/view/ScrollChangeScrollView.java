/*
 * A ScrollView that forwards each scroll change to one optional listener set with
 * setScrollViewListener; setting a new listener replaces the old one.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时回调 OnScrollChangeListener 的 ScrollView
 */
public class ScrollChangeScrollView extends ScrollView {

	public interface OnScrollChangeListener {
		void onScrollChange(ScrollChangeScrollView view, int l, int t, int oldl, int oldt);
	}

	private OnScrollChangeListener scrollViewListener;

	public ScrollChangeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(OnScrollChangeListener listener) {
		this.scrollViewListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first. l and t are the new scroll offsets, and oldl and oldt are the
		// previous ones.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChange(this, l, t, oldl, oldt);
		}
	}
}
