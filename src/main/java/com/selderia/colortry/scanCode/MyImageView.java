package com.selderia.colortry.scanCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	private Context context;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyImageView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		Paint paint = new Paint();
		paint.setColor(Color.rgb(9, 187, 7));
		paint.setAntiAlias(true);
		paint.setStrokeWidth(dipToPx(5));

		canvas.drawLine(0, 0, 0, dipToPx(18), paint);
		canvas.drawLine(0, 0, dipToPx(18), 0, paint);
		// Bottom corners start at height minus the bracket length so each bracket ends exactly at
		// the bottom edge.
		canvas.drawLine(0, height - dipToPx(18), 0, height, paint);
		canvas.drawLine(0, height, dipToPx(18), height, paint);

		canvas.drawLine(width - dipToPx(18), 0, width, 0, paint);
		canvas.drawLine(width, 0, width, dipToPx(18), paint);
		canvas.drawLine(width, height - dipToPx(18), width, height, paint);
		canvas.drawLine(width - dipToPx(18), height, width, height, paint);

	}

	/**
	 * applyDimension multiplies dp by the screen density and the cast drops any fraction: at
	 * density 2.0, 18 dp gives 36 px and 5 dp gives 10 px; at 1.5 they give 27 and 7 px.
	 */
	public int dpToPx(float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
				.getDisplayMetrics());
	}

	public int dipToPx(float dip) {
		return dpToPx(dip);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
