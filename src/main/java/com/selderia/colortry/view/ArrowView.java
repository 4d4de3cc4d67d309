/*
 * Draws a line segment of fixed length that slides along a path, with an arrow-head bitmap at its
 * leading end. Nothing is drawn until setArrowPath supplies the path; that call also measures the
 * path's length once. startAnimation then moves percentage from 0 to 1 through setPercentage, and
 * each call redraws the view. onDraw turns that fraction into a distance along the path, draws the
 * clipped segment ending there and places the head at the same distance. pathMeasure, pathLength
 * and the reused segmentPath are shared by every frame.
 */
package com.selderia.colortry.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import com.selderia.utils.common.Preconditions;
import com.selderia.utils.common2.Logger;
import com.selderia.utils.drawing.PathUtils;

// 沿路径移动的线段，末端带箭头
public class ArrowView extends FixedSizeView {

	/**
	 * Also passed to drawBitmap for the head, so the head picks up this paint's antialiasing.
	 */
	private Paint strokePaint;
	private Paint dashPaint;

	private Bitmap arrowBitmap;
	private Matrix arrowMatrix;
	private Matrix translateMatrix;

	private Path path;
	private Path segmentPath;

	private PathMeasure pathMeasure;
	private float pathLength;

	private float segmentLength = 50;
	private float strokeWidth = 3;

	/**
	 * Fraction of the path, from 0 to 1, that the leading end has covered.
	 */
	private float percentage = 0;
	private float[] position = new float[2];

	private Animator.AnimatorListener animatorListener = new ArrowAnimatorListener(this);
	private static final Logger logger = Logger.getLogger(ArrowView.class);

	public ArrowView(Context context) {
		super(context);
	}

	public ArrowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		this.segmentLength = 100;
		this.strokeWidth = 10;
		this.percentage = 0;

		this.dashPaint = new Paint();
		this.dashPaint.setColor(Color.YELLOW);
		this.dashPaint.setStyle(Paint.Style.STROKE);
		this.dashPaint.setStrokeWidth(2);
		this.dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
		this.dashPaint.setAntiAlias(true);

		this.strokePaint = new Paint();
		this.strokePaint.setColor(Color.WHITE);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setStrokeWidth(this.strokeWidth);
		this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
		this.strokePaint.setAntiAlias(true);

		this.translateMatrix = new Matrix();
		this.translateMatrix.setTranslate(0, -2 * this.strokeWidth);

		this.arrowMatrix = new Matrix();
		// The head bitmap's extent is derived from strokeWidth, so it is rebuilt whenever the
		// width changes.
		this.arrowBitmap = PathUtils.maskFromCoords(0xFFFFFFFF, 0, 0, this.strokeWidth * 2, this.strokeWidth * 2, 0, 4 * this.strokeWidth);
		this.segmentPath = new Path();
	}

	public void setArrowPath(Path path, float segmentLength, float strokeWidth, int strokeColor) {
		this.path = path;
		// With forceClosed false, the length is that of the open contour, and no closing edge is
		// counted.
		this.pathMeasure = new PathMeasure(path, false);
		this.pathLength = this.pathMeasure.getLength();
		this.segmentLength = segmentLength;

		this.strokeWidth = strokeWidth;
		this.strokePaint.setColor(strokeColor);
		this.strokePaint.setStrokeWidth(this.strokeWidth);
		// Rebuilt so that the head's size and colour follow the new stroke.
		this.arrowBitmap = PathUtils.maskFromCoords(strokeColor, 0, 0, this.strokeWidth * 2, this.strokeWidth * 2, 0, 4 * this.strokeWidth);
	}

	public void startAnimation(long duration) {
		this.percentage = 0;
		// ObjectAnimator finds setPercentage by reflection from the name "percentage", so renaming
		// that setter stops the animation without any compile error.
		ObjectAnimator animation = ObjectAnimator.ofFloat(ArrowView.this, "percentage", 0f, 1f);
		animation.setDuration(duration);
		animation.addListener(this.animatorListener);
		animation.start();
	}

	public void setPercentage(float percentage) {
		// Values outside 0..1 fail this precondition, and the animator only feeds values from 0 to
		// 1.
		Preconditions.checkTrue(percentage >= 0 && percentage <= 1);
		this.percentage = percentage;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.path != null) {
			canvas.save();
			canvas.translate(this.getPaddingLeft(), this.getPaddingTop());

			// Example: pathLength 400, segmentLength 100, percentage 0.1 gives draw 40 and start
			// -60; drawSegment clamps start to 0, so early frames show a shorter segment.
			float draw = this.percentage * this.pathLength;
			float start = draw - this.segmentLength;
			this.drawSegment(canvas, start, draw);
			this.drawArrowHead(canvas, start, draw);

			canvas.restore();
		}
	}

	private void drawSegment(Canvas canvas, float start, float stop) {
		if (start < 0) {
			start = 0;
		}
		if (stop > this.pathLength) {
			stop = this.pathLength;
		}

		this.segmentPath.rewind();
		// getSegment returns false for an empty range, and nothing is drawn in that case; passing
		// true starts the copy with a moveTo.
		if (this.pathMeasure.getSegment(start, stop, this.segmentPath, true)) {
			// A no-op operation added so that the extracted segment still renders on older
			// hardware-accelerated canvases.
			this.segmentPath.rLineTo(0, 0);
			canvas.drawPath(this.segmentPath, this.strokePaint);
		}
	}

	private void drawArrowHead(Canvas canvas, float start, float stop) {
		// The head is drawn only while the leading end lies on the path.
		if (stop > this.pathLength) {
			return;
		}

		this.arrowMatrix.reset();
		// Rotates to the tangent and moves to the point at distance stop, so the head's x axis
		// follows the path direction.
		this.pathMeasure.getMatrix(stop, this.arrowMatrix, PathMeasure.TANGENT_MATRIX_FLAG | PathMeasure.POSITION_MATRIX_FLAG);
		// Shifts the bitmap across the line by half of the 4*strokeWidth extent given to
		// maskFromCoords, which centres it on the path.
		this.arrowMatrix.preTranslate(0, -2 * this.strokeWidth);
		canvas.drawBitmap(this.arrowBitmap, this.arrowMatrix, this.strokePaint);
	}
}
