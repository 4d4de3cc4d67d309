package com.selderia.colortry.nativeJs.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片（全屏看图用）：enable() 后支持双指缩放、拖动，双击还原
 */
public class PhotoView extends ImageView {

	private static final float MAX_SCALE = 4.0f;

	private boolean zoomEnabled;
	private final Matrix zoomMatrix = new Matrix();
	private float zoom = 1.0f;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public PhotoView(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float target = Math.max(1.0f, Math.min(MAX_SCALE, zoom * factor));
				factor = target / zoom;
				zoom = target;
				zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyZoom();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (zoom > 1.0f) {
					zoomMatrix.postTranslate(-distanceX, -distanceY);
					applyZoom();
					return true;
				}
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				zoom = 1.0f;
				zoomMatrix.reset();
				applyZoom();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}
		});
	}

	/** 打开缩放手势 */
	public void enable() {
		zoomEnabled = true;
	}

	private void applyZoom() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// 以当前 ScaleType 的显示矩阵为基础，再叠加手势缩放
		Matrix base = new Matrix();
		RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		RectF dst = new RectF(0, 0, getWidth(), getHeight());
		base.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		base.postConcat(zoomMatrix);
		super.setScaleType(ScaleType.MATRIX);
		setImageMatrix(base);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!zoomEnabled) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (zoom > 1.0f) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return true;
	}
}
