/*
 * Sends every touch on the view it is attached to into HorizontalListView's gesture detector, and
 * reports the event as consumed only when the detector handled it.
 */
package com.selderia.colortry.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸作用下的监听器
 *
 */
class HorizontalListTouchListener implements View.OnTouchListener {

    final HorizontalListView listView;

    HorizontalListTouchListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return listView.gestureDetector.onTouchEvent(motionEvent);
    }
}
