package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度图：progress（0~1）由动画推进，画出对应角度的圆环
 */
public class DoughnutView extends View {

	float progress;
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public DoughnutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float width = 10 * context.getResources().getDisplayMetrics().density;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(width);
		ringPaint.setColor(Color.parseColor("#ee8888"));
		backPaint.setStyle(Paint.Style.STROKE);
		backPaint.setStrokeWidth(width);
		backPaint.setColor(Color.parseColor("#eeeeee"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = ringPaint.getStrokeWidth() / 2;
		oval.set(getPaddingLeft() + half, getPaddingTop() + half,
				getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
		canvas.drawArc(oval, 0, 360, false, backPaint);
		canvas.drawArc(oval, -90, 360 * progress, false, ringPaint);
	}
}
