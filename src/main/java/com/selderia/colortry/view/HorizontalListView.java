/*
 * An AdapterView that holds one ListAdapter and drops its children whenever the adapter is
 * swapped; data-set changes go to HorizontalListDataObserver and touches to
 * HorizontalListTouchListener, both built around this view. It has no selection: getSelectedView
 * returns null and setSelection does nothing.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：数据变化由 HorizontalListDataObserver 通知，触摸交给 GestureDetector（HorizontalListTouchListener）
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	boolean dataChanged = false;
	boolean dataNotified = false;
	final GestureDetector gestureDetector;

	private ListAdapter adapter;
	private final DataSetObserver dataObserver = new HorizontalListDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
		setOnTouchListener(new HorizontalListTouchListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first so it stops notifying this view once it has been
		// replaced.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
	}

	/**
	 * removeAllViewsInLayout skips the per-child relayout, so one layout pass is scheduled
	 * afterwards instead.
	 */
	void reset() {
		removeAllViewsInLayout();
		requestLayout();
	}

	/** 没有惯性滚动，触摸状态无需复位 */
	void resetTouchState() {
	}
}
