/*
 * A FrameLayout that runs an endless 0-to-1 animation and hands each frame to
 * ShimmerAnimatorUpdateListener, which receives this layout. startShimmerAnimation starts the
 * animation once, detaching cancels it, and reattaching restarts it only if it was running.
 */
package com.selderia.colortry.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 微光效果布局：一道高光从左扫到右，循环播放（ShimmerLayoutListener、ShimmerAnimatorUpdateListener 驱动）
 */
public class ShimmerFrameLayout extends FrameLayout {

	public enum MaskAngle {
		CW_0, CW_90, CW_180, CW_270
	}

	public enum MaskShape {
		LINEAR, RADIAL
	}

	/** 高光的起止位置 */
	static class MaskTranslation {
		int fromX;
		int fromY;
		int toX;
		int toY;
	}

	boolean animationStarted;
	boolean autoStart;
	/**
	 * These are the sweep endpoints, and startShimmerAnimation sets only the x values.
	 */
	final MaskTranslation maskTranslation = new MaskTranslation();

	private int maskOffsetX;
	private int maskOffsetY;
	private ValueAnimator animator;
	private boolean restartOnAttach;

	public ShimmerFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startShimmerAnimation() {
		// A second call while the animation runs does nothing, so only one animator exists at a
		// time.
		if (animationStarted) {
			return;
		}
		// The width is read at call time, so a call before layout sets both ends to 0; at width
		// 300 the sweep runs from -300 to 300.
		maskTranslation.fromX = -getWidth();
		maskTranslation.toX = getWidth();
		animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ShimmerAnimatorUpdateListener(this));
		animator.start();
		animationStarted = true;
	}

	void resetAll() {
		if (animator != null) {
			animator.cancel();
		}
		animator = null;
		animationStarted = false;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (restartOnAttach) {
			restartOnAttach = false;
			startShimmerAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// restartOnAttach must be read before resetAll, because resetAll clears animationStarted.
		restartOnAttach = animationStarted;
		resetAll();
		super.onDetachedFromWindow();
	}

	/**
	 * invalidate schedules a redraw so the new offset shows on the next frame.
	 */
	void setMaskOffsetX(int offsetX) {
		maskOffsetX = offsetX;
		invalidate();
	}

	void setMaskOffsetY(int offsetY) {
		maskOffsetY = offsetY;
		invalidate();
	}
}
