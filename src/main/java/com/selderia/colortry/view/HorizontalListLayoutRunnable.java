/*
 * Requests a new layout of the HorizontalListView when run, so the request can be posted to a
 * handler and run later.
 */
package com.selderia.colortry.view;

/**
 * HorizontalListView的布局Runnable实现
 *
 */
class HorizontalListLayoutRunnable implements Runnable {

    final HorizontalListView listView;

    HorizontalListLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
