/*
 * Turns horizontal flings on a view into onSwipeLeft or onSwipeRight calls, which subclasses
 * override. Attached as a view's OnTouchListener, it feeds each touch event to its own
 * GestureDetector, which calls onFling back on this object; the base swipe callbacks do nothing
 * and return false.
 */
package com.selderia.colortry.sensor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureSwipeListener extends GestureDetector.SimpleOnGestureListener
		implements View.OnTouchListener {

	private GestureDetector gestureDetector;
	private int SWIPE_THRESHOLD = 100;
	private int SWIPE_VELOCITY_THRESHOLD = 200;

	public GestureSwipeListener(Context context) {
		gestureDetector = new GestureDetector(context, this);
	}

	public boolean onSwipeLeft() {
		return false;
	}

	public boolean onSwipeRight() {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {

		boolean result = true;
		// xDiff is start minus end x, positive for a leftward fling; yDiff is end minus start x,
		// positive for a rightward one.
		float xDiff = event1.getX() - event2.getX();
		float yDiff = event2.getX() - event1.getX();

		// a swipe is consumed whatever the swipe callbacks return
		if (xDiff > SWIPE_THRESHOLD) {
			onSwipeLeft();
		} else if (yDiff > SWIPE_THRESHOLD) {
			onSwipeRight();
		} else {
			// A fling shorter than the threshold, such as 80 pixels either way against the default
			// 100, reports false.
			result = false;
		}

		return result;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public int getSwipeThreshold() {
		return SWIPE_THRESHOLD;
	}

	public void setSwipeThreshold(int swipe_threshold) {
		this.SWIPE_THRESHOLD = swipe_threshold;
	}

	public int getVelocityThreshold() {
		return SWIPE_VELOCITY_THRESHOLD;
	}

	public void setVelocityThreshold(int velocity_threshold) {
		this.SWIPE_VELOCITY_THRESHOLD = velocity_threshold;
	}

	public GestureDetector getDetector() {
		return gestureDetector;
	}

	public void setDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

}
