package com.selderia.colortry.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 能回调滚动位置的 ScrollView：手指抬起后继续跟踪惯性滚动直到停止
 */
public class DefineScrollView extends ScrollView {

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	OnScrollListener onScrollListener;
	int lastScrollY;
	final Handler scrollHandler = new ScrollPollHandler(this);

	public DefineScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onScrollListener != null) {
			onScrollListener.onScroll(lastScrollY = getScrollY());
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
		}
		return super.onTouchEvent(ev);
	}
}
