/*
 * Keeps progress as a package-private field for its animator listener; the constructor only
 * forwards to View.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度图：progress（0~1）由 DoughnutAnimatorUpdateListener 推进
 */
public class DoughnutView extends View {

	float progress;

	public DoughnutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
