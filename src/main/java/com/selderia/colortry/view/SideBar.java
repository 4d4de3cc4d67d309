/*
 * Draws a vertical strip of 27 index entries, A to Z and then #, and maps each touch's y position
 * to an entry. It tells the listener whenever the touched entry changes and keeps that entry
 * highlighted until the finger lifts.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧 A-Z 字母索引条，按触摸位置回调对应字母
 */
public class SideBar extends View {

	public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	public interface OnLetterChangedListener {
		void onLetterChanged(String letter);
	}

	private OnLetterChangedListener listener;
	/**
	 * This is the index of the highlighted entry, or -1 when none is highlighted.
	 */
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}

	/** 触摸位置 y 对应的字母下标 */
	private int letterIndexAt(float y) {
		int height = getHeight();
		if (height <= 0) {
			return -1;
		}
		// Splits the height into 27 equal bands. With height 540 and y 100, 100 / 540 * 27 = 5,
		// which is F; a y past the bottom gives 27 or more and returns -1.
		int index = (int) (y / height * LETTERS.length);
		if (index < 0 || index >= LETTERS.length) {
			return -1;
		}
		return index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// This is integer division, so height 540 gives 20px slots and a text size of max(10, 14)
		// = 14; each baseline sits at the bottom of its slot.
		int singleHeight = height / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#ee8888") : Color.parseColor("#666666"));
			paint.setAntiAlias(true);
			paint.setTextSize(Math.max(10, singleHeight * 0.7f));
			float x = width / 2 - paint.measureText(LETTERS[i]) / 2;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every event is handled here and true is returned, so the whole gesture is consumed. The
		// listener fires only when the index changes, so sliding within one letter reports it
		// once.
		int index = letterIndexAt(event.getY());
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				choose = -1;
				invalidate();
				break;
			default:
				if (index != -1 && index != choose) {
					if (listener != null) {
						listener.onLetterChanged(LETTERS[index]);
					}
					choose = index;
					invalidate();
				}
				break;
		}
		return true;
	}
}
