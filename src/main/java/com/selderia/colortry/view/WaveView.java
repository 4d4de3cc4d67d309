/*
 * Holds the state of a wave display: whether the wave is shown, its horizontal shift ratio and its
 * water level ratio; ShapeType offers a circle or a square.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹进度：waveShiftRatio 让波浪横向移动，waterLevelRatio 为水位；形状为圆形或方形（WaveAnimator 驱动）
 */
public class WaveView extends View {

	public enum ShapeType {
		CIRCLE, SQUARE
	}

	private boolean showWave;
	private float waveShiftRatio;
	private float waterLevelRatio;

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each setter invalidates so the new value shows on the next draw.
	 */
	public void setShowWave(boolean showWave) {
		this.showWave = showWave;
		invalidate();
	}

	public void setWaveShiftRatio(float waveShiftRatio) {
		this.waveShiftRatio = waveShiftRatio;
		invalidate();
	}

	public void setWaterLevelRatio(float waterLevelRatio) {
		this.waterLevelRatio = waterLevelRatio;
		invalidate();
	}
}
