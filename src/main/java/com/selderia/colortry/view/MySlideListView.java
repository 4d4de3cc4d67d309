/*
 * Lets a row that is a MyItemLayout be dragged left to show its menu, with at most one row open. A
 * state machine decides from each press and the first movement whether the gesture swipes the row,
 * scrolls the list or closes an open row. slidingItem and pressedPosition carry the tracked row
 * between gestures, and events are handled here only for a press or while a row is tracked.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ListView;

/**
 * 复用性不强的，而是作为本项目某页面的特定实现
 */
public class MySlideListView extends ListView {

	private MyItemLayout slidingItem;
	/**
	 * 按下时的x坐标
	 */
	private float downX;
	private float downY;

	/*
	 * 触摸处理状态
	 */
	private int state = 0;
	private static final int STATE_IDLE     = 0;
	private static final int STATE_SWIPING  = 1;
	private static final int STATE_SCROLLING = 2;

	/**
	 * 判断为横向滑动的最小位移（dp）
	 */
	private int slideThreshold = 3;
	/**
	 * 判断为滚动列表的最小位移
	 */
	private int touchSlop = 5;
	private int pressedPosition;

	private VelocityTracker velocityTracker;

	public MySlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Thresholds are written in dp and converted once; at density 2, 3 and 5 dp become 6 and
		// 10 px.
		this.slideThreshold = this.dpToPx(this.slideThreshold);
		this.touchSlop = this.dpToPx(this.touchSlop);
	}

	/**
	 * 记录触摸事件以计算速度
	 */
	private void trackMotion(MotionEvent ev) {
		if(this.velocityTracker == null) {
			this.velocityTracker = VelocityTracker.obtain();
		}
		this.velocityTracker.addMovement(ev);
	}
	
	private int getVelocity() {
		this.velocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) this.velocityTracker.getXVelocity());
	}
	
	private void releaseTracker() {
		this.velocityTracker.recycle();
		this.velocityTracker = null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean consume = false;
		if(ev.getAction() != MotionEvent.ACTION_DOWN && this.slidingItem == null) {
			consume = super.onTouchEvent(ev);
		}else {
			this.trackMotion(ev);
			
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					int preExPosition = this.pressedPosition;
					this.downX = ev.getX();
					this.downY = ev.getY();
					this.state = STATE_IDLE;

					this.pressedPosition = this.pointToPosition((int) this.downX, (int) this.downY);
					// Pressing the same open row again goes straight to swiping so it can be
					// dragged, and the event is consumed.
					if (preExPosition == this.pressedPosition) { // 点中自己了，可以进入滑动状态
						if (this.slidingItem != null && this.slidingItem.isOpen()) { // 控制只有单行项目展开滑动面板
							this.state = STATE_SWIPING;
							return true;
						}
					}

					View touchedView = this.getChildAt(this.pressedPosition - this.getFirstVisiblePosition());
					// Pressing while another row is open closes it and returns false, so this view
					// gets no more events of that gesture.
					if (this.slidingItem != null && this.slidingItem.isOpen()) { // 要关闭
						this.slidingItem.close();
						this.slidingItem = null;
						return false;
					} else { // 要打开
						// A press outside any row gives position -1, getChildAt returns null and
						// no row is tracked.
						if (touchedView instanceof MyItemLayout) {
							this.slidingItem = (MyItemLayout) touchedView;
						} else {
							this.slidingItem = null;
						}
					}
					consume = super.onTouchEvent(ev);
					break;

				case MotionEvent.ACTION_MOVE:

					float dx = ev.getX() - this.downX;
					float dy = ev.getY() - this.downY;
					if (this.state == STATE_SWIPING) {
						if (!this.slidingItem.isOpen()) {
							this.slidingItem.setOffset((int) dx);
						} else {
							// An open row's drag starts from the open margin: with a 240 px menu,
							// 60 px right gives -180.
							this.slidingItem.setOffset((int) (dx - this.slidingItem.getMenuWidth()));
						}
						return true;
					} else if (this.state == STATE_IDLE) {
						// Vertical movement is checked first, so a diagonal drag past both
						// thresholds scrolls; the event still reaches ListView.
						if (Math.abs(dy) > this.touchSlop) { // 上下滚动超过阈值
							this.state = STATE_SCROLLING;
						} else if (Math.abs(dx) > this.slideThreshold) { // 横向滑动超过阈值
							this.state = STATE_SWIPING;
						}
					}
					consume = super.onTouchEvent(ev);
					break;

				case MotionEvent.ACTION_UP:
					float lastDx = ev.getX() - this.downX;
					if (this.state == STATE_SWIPING) {
						// && binds before ||, so the row opens when dragged left past half the
						// menu, or dragged left at all faster than 200 px per second; with a 240
						// px menu, 130 px left opens, while 40 px left opens only above that
						// speed.
						if (-lastDx > this.slidingItem.getMenuWidth() / 2 	//左划过半
						 || lastDx < 0 									//左划
						 && this.getVelocity() > 200) { 					//根据速度也要展开
							if (!this.slidingItem.isOpen()) {
								this.slidingItem.open();
							}
						} else {
							this.slidingItem.close();
							this.slidingItem = null;
							this.pressedPosition = -1;
						}
						this.releaseTracker();
						consume = true;
						break;
					}
					// 其余情况交给ListView处理
				default:
					consume = super.onTouchEvent(ev);
					break;
			}
		}
		return consume;
	}

	private int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, this.getContext()
				.getResources().getDisplayMetrics());
	}

}
