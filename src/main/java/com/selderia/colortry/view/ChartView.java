/*
 * Only forwards constructor arguments to View; the scroll fields are package-private so helpers in
 * this package can reach them.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可左右滑动的图表：offset 为横向偏移，限制在 minOffset 与 maxOffset 之间（ChartScrollAnimator、ChartAnimatorListener 驱动）
 */
public class ChartView extends View {

	boolean animating;
	float offset;
	float minOffset;
	float maxOffset;

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
