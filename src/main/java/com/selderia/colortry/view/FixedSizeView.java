/*
 * Sizes itself only from setSize: onMeasure ignores the parent's constraints and reports the
 * stored content size plus padding.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// 固定尺寸的 View：尺寸由 setSize 指定，init() 在构造时调用
public class FixedSizeView extends View {

	private int fixedWidth;
	private int fixedHeight;

	public FixedSizeView(Context context) {
		super(context);
		this.init();
	}

	public FixedSizeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	protected void init() {
	}

	public void setSize(int width, int height) {
		this.fixedWidth = width;
		this.fixedHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both measure specs are ignored, so setSize(100, 50) with 10px padding on every side
		// measures 120 by 70. setSize does not request a layout, so a new size takes effect at the
		// next measure pass.
		this.setMeasuredDimension(this.fixedWidth + this.getPaddingLeft() + this.getPaddingRight(),
				this.fixedHeight + this.getPaddingTop() + this.getPaddingBottom());
	}
}
