package com.selderia.colortry.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 微光效果布局：一道高光按角度从一侧扫到另一侧，循环播放（autoStart 时布局完成后自动开始）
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

		void set(int fromX, int fromY, int toX, int toY) {
			this.fromX = fromX;
			this.fromY = fromY;
			this.toX = toX;
			this.toY = toY;
		}
	}

	boolean animationStarted;
	boolean autoStart;
	final MaskTranslation maskTranslation = new MaskTranslation();

	private MaskAngle maskAngle = MaskAngle.CW_0;
	private MaskShape maskShape = MaskShape.LINEAR;
	private int duration = 1000;
	private int maskOffsetX;
	private int maskOffsetY;
	private ValueAnimator animator;
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ShimmerFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		getViewTreeObserver().addOnGlobalLayoutListener(new ShimmerLayoutListener(this));
	}

	public void startShimmerAnimation() {
		if (animationStarted || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		switch (ShimmerMaskSwitchMap.MASK_ANGLE_SWITCH[maskAngle.ordinal()]) {
			case 2:
				maskTranslation.set(0, -height, 0, height);
				break;
			case 3:
				maskTranslation.set(width, 0, -width, 0);
				break;
			case 4:
				maskTranslation.set(0, height, 0, -height);
				break;
			default:
				maskTranslation.set(-width, 0, width, 0);
				break;
		}
		animator = ValueAnimator.ofFloat(0.0f, 1.0f);
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ShimmerAnimatorUpdateListener(this));
		animator.start();
		animationStarted = true;
	}

	public void stopShimmerAnimation() {
		if (animator != null) {
			animator.end();
			animator.removeAllUpdateListeners();
			animator.cancel();
		}
		animator = null;
		animationStarted = false;
	}

	void resetAll() {
		stopShimmerAnimation();
		maskPaint.setShader(null);
	}

	void setMaskOffsetX(int offsetX) {
		if (maskOffsetX == offsetX) {
			return;
		}
		maskOffsetX = offsetX;
		invalidate();
	}

	void setMaskOffsetY(int offsetY) {
		if (maskOffsetY == offsetY) {
			return;
		}
		maskOffsetY = offsetY;
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		resetAll();
		super.onDetachedFromWindow();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (!animationStarted || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int width = getWidth();
		int height = getHeight();
		int[] colors = {Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT};
		Shader shader;
		switch (ShimmerMaskSwitchMap.MASK_SHAPE_SWITCH[maskShape.ordinal()]) {
			case 2:
				shader = new RadialGradient(width / 2f + maskOffsetX, height / 2f + maskOffsetY,
						Math.max(width, height) / 2f, colors, null, Shader.TileMode.CLAMP);
				break;
			default:
				boolean vertical = maskAngle == MaskAngle.CW_90 || maskAngle == MaskAngle.CW_270;
				shader = vertical
						? new LinearGradient(0, maskOffsetY, 0, maskOffsetY + height, colors, null, Shader.TileMode.CLAMP)
						: new LinearGradient(maskOffsetX, 0, maskOffsetX + width, 0, colors, null, Shader.TileMode.CLAMP);
				break;
		}
		maskPaint.setShader(shader);
		canvas.drawRect(0, 0, width, height, maskPaint);
	}
}
