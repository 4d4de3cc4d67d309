/*
 * Image view that places a picture under a centered square clip box and lets the user pinch-zoom
 * and drag it while the box stays covered. All transforms go through scaleMatrix: after layout,
 * fitToClipBox sets a centered scale that fills the box. onScale and onTouchEvent post scale and
 * translate changes, and checkBorder pulls the image back over the box after each one. clip()
 * renders the view and cuts out the box.
 */
package com.selderia.colortry.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的图片，截取中间的正方形区域（与 ClipImageBorderView 的边框一致）
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	/**
	 * Upper zoom bound; the lower bound is initScale.
	 */
	private static final float MAX_SCALE = 4.0f;

	private final Matrix scaleMatrix = new Matrix();
	/**
	 * Reused buffer for reading matrix entries without allocating.
	 */
	private final float[] matrixValues = new float[9];
	private final ScaleGestureDetector scaleGestureDetector;

	/** 截取框与左右边的距离 */
	private int horizontalPadding;
	/** 截取框与上下边的距离（正方形，自动计算） */
	private int verticalPadding;
	/**
	 * The scale at which the shorter image side just fills the clip box; zooming out stops here.
	 */
	private float initScale = 1.0f;
	private boolean initialized;

	/**
	 * Last centroid of the touch pointers, used to compute drag deltas.
	 */
	private float lastX;
	private float lastY;
	private int lastPointerCount;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleGestureDetector = new ScaleGestureDetector(context, this);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Clearing initialized makes the next layout pass fit the new image.
		initialized = false;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The fit runs once per drawable, so later layouts keep the user's zoom and pan. It
		// retries on each layout until the view size and drawable are known.
		if (!initialized) {
			fitToClipBox();
		}
	}

	/** 初始缩放：图片最短边铺满截取框并居中 */
	private void fitToClipBox() {
		Drawable d = getDrawable();
		int width = getWidth();
		int height = getHeight();
		if (d == null || width == 0 || height == 0) {
			return;
		}
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		if (dw <= 0 || dh <= 0) {
			return;
		}
		// The box is square with side width - 2*horizontalPadding, centered vertically. Example: a
		// 1080x1920 view with padding 40 gives side 1000 and verticalPadding 460.
		int clipSize = width - 2 * horizontalPadding;
		verticalPadding = (height - clipSize) / 2;
		// max picks the larger ratio so both sides cover the box. Example: a 2000x1000 image into
		// side 1000 gives max(0.5, 1.0) = 1.0.
		initScale = Math.max(clipSize * 1.0f / dw, clipSize * 1.0f / dh);
		scaleMatrix.reset();
		// Translate first to center the image, then scale about the view center so it stays
		// centered.
		scaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
		scaleMatrix.postScale(initScale, initScale, width / 2f, height / 2f);
		setImageMatrix(scaleMatrix);
		initialized = true;
	}

	private float getScale() {
		// Only uniform scale and translation are ever posted, so MSCALE_X equals the current zoom.
		scaleMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Image bounds in view coordinates after the matrix; the rectangle is empty when there is no
	 * drawable.
	 */
	private RectF getMatrixRect() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			scaleMatrix.mapRect(rect);
		}
		return rect;
	}

	/** 让图片始终盖住截取框 */
	private void checkBorder() {
		RectF rect = getMatrixRect();
		float dx = 0;
		float dy = 0;
		int width = getWidth();
		int height = getHeight();
		// Each test moves an image edge back to the matching box edge. If both horizontal tests,
		// or both vertical tests, hit, the later one wins.
		if (rect.left > horizontalPadding) {
			dx = horizontalPadding - rect.left;
		}
		if (rect.right < width - horizontalPadding) {
			dx = width - horizontalPadding - rect.right;
		}
		if (rect.top > verticalPadding) {
			dy = verticalPadding - rect.top;
		}
		if (rect.bottom < height - verticalPadding) {
			dy = height - verticalPadding - rect.bottom;
		}
		scaleMatrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		if (getDrawable() == null) {
			return true;
		}
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// The view zooms in only below the maximum and out only above the fit scale. The factor is
		// then clamped so the result stays inside that range. Example: scale 3.8 with factor 1.1
		// would give 4.18, so the factor becomes 4/3.8.
		if ((scale < MAX_SCALE && factor > 1.0f) || (scale > initScale && factor < 1.0f)) {
			if (factor * scale < initScale) {
				factor = initScale / scale;
			}
			if (factor * scale > MAX_SCALE) {
				factor = MAX_SCALE / scale;
			}
			// Scaling about the gesture focus keeps the point under the fingers in place.
			scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			checkBorder();
			setImageMatrix(scaleMatrix);
		}
		// Returning true tells the detector the factor was consumed, so the next factor is
		// measured from this one.
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first; dragging is handled below from the same events.
		scaleGestureDetector.onTouchEvent(event);
		float x = 0;
		float y = 0;
		// The centroid of all pointers is used, so a two-finger drag also pans.
		int pointerCount = event.getPointerCount();
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x = x / pointerCount;
		y = y / pointerCount;
		// Adding or lifting a finger makes the centroid jump. Resetting the last position stops
		// that jump from being applied as a drag.
		if (pointerCount != lastPointerCount) {
			lastX = x;
			lastY = y;
		}
		lastPointerCount = pointerCount;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (getDrawable() != null) {
					scaleMatrix.postTranslate(x - lastX, y - lastY);
					checkBorder();
					setImageMatrix(scaleMatrix);
				}
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Resetting the count makes the first event of the next gesture reset the last
				// position.
				lastPointerCount = 0;
				break;
		}
		// Returns true to keep receiving the rest of the gesture.
		return true;
	}

	/** 截取截取框内的图片 */
	public Bitmap clip() {
		int width = getWidth();
		int height = getHeight();
		if (width <= 0 || height <= 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Draws the whole view, background and current matrix included, into a view-sized bitmap.
		draw(canvas);
		int clipSize = width - 2 * horizontalPadding;
		// Uses the same box geometry as fitToClipBox. top is clamped at 0, and the height at what
		// remains below top.
		int top = Math.max(0, (height - clipSize) / 2);
		return Bitmap.createBitmap(bitmap, horizontalPadding, top, clipSize, Math.min(clipSize, height - top));
	}
}
