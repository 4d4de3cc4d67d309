/*
 * Reacts to adapter notifications for HorizontalListView. A change marks the data as changed and
 * not yet notified, while an invalidation resets the list instead. Both cases clear the touch
 * state and request a redraw and a new layout.
 */
package com.selderia.colortry.view;

import android.database.DataSetObserver;

/**
 * HorizontalListView的数据观察者
 *
 */
class HorizontalListDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.dataNotified = false;
        listView.resetTouchState();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.dataNotified = false;
        listView.resetTouchState();
        // Unlike onChanged, this path calls reset() instead of setting dataChanged.
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
