/*
 * Only forwards constructor arguments to ScrollView. The listener, the last scroll position and a
 * handler holding this view are package-private and created per view.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能回调滚动位置的 ScrollView：ScrollPollHandler 跟踪惯性滚动直到停止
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
}
