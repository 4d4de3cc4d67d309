/*
 * Draws one Path with an anti-aliased Paint that callers can restyle through getPaint; setPath
 * stores the path, sizes the view to a bounding rectangle and moves it to the rectangle's top-left
 * corner.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

public class PathView extends FixedSizeView {

	private Path path;
	private Paint paint;

	public PathView(Context context) {
		super(context);
	}

	public PathView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		super.init();
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
	}

	public void setPath(Path path, Rect bounding) {
		this.path = path;
		this.setSize(bounding.width(), bounding.height());
		this.setX(bounding.left);
		this.setY(bounding.top);
		this.requestLayout();
	}

	public Paint getPaint() {
		return this.paint;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Nothing is drawn until setPath has supplied a path.
		if (this.path != null) {
			canvas.drawPath(this.path, this.paint);
		}

	}

}
