package com.selderia.colortry.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 可左右滑动的柱状图：offset 为横向偏移，限制在 minOffset 与 maxOffset 之间；手指抬起后按速度惯性滑动
 */
public class ChartView extends View {

	boolean animating;
	float offset;
	float minOffset;
	float maxOffset;

	private float[] values = new float[0];
	private float barWidth;
	private float barSpace;
	private float lastX;
	private float downX;
	private long downTime;
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		barWidth = 20 * density;
		barSpace = 12 * density;
		barPaint.setColor(Color.parseColor("#ee8888"));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float contentWidth = values.length * (barWidth + barSpace);
		maxOffset = 0;
		minOffset = Math.min(0, w - contentWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = getHeight() - getPaddingBottom();
		float usable = height - getPaddingTop();
		for (int i = 0; i < values.length; i++) {
			float left = getPaddingLeft() + offset + i * (barWidth + barSpace);
			canvas.drawRect(left, height - usable * values[i], left + barWidth, height, barPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (animating) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = downX = event.getX();
				downTime = event.getEventTime();
				return true;
			case MotionEvent.ACTION_MOVE:
				offset = Math.max(minOffset, Math.min(maxOffset, offset + event.getX() - lastX));
				lastX = event.getX();
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
				float distance = event.getX() - downX;
				long time = Math.max(1, event.getEventTime() - downTime);
				float speed = distance / time; // px/ms
				if (Math.abs(speed) > 0.5f) {
					ValueAnimator animator = ValueAnimator.ofFloat(Math.abs(speed) * 20, 0f);
					animator.setDuration(500);
					animator.setInterpolator(new DecelerateInterpolator());
					animator.addUpdateListener(new ChartScrollAnimator(this, Math.signum(speed)));
					animator.addListener(new ChartAnimatorListener(this));
					animator.start();
				}
				return true;
		}
		return super.onTouchEvent(event);
	}
}
