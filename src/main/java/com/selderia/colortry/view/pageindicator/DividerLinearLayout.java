/*
 * Wraps LinearLayout to draw a divider drawable between visible children, reading the divider, its
 * padding and the showDividers flags from a style instead of an XML attribute set. Space for each
 * divider is made during measurement by writing the divider size into the following child's
 * leading margin. The same hasDividerBeforeChildAt test is used when measuring and when drawing,
 * so the gaps and the drawn dividers line up.
 */
package com.selderia.colortry.view.pageindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {
	/**
	 * Bit flags; showDividers is tested against them with a bitwise AND, so several can be
	 * combined.
	 */
	private static final int SHOW_DIVIDER_NONE = 0;
	private static final int SHOW_DIVIDER_BEGINNING = 1;
	private static final int SHOW_DIVIDER_MIDDLE = 1 << 1;
	
	/**
	 * Order matters: the constructor reads these by position, 0 for the drawable, 1 for
	 * showDividers and 2 for the padding.
	 */
	private static final int[] LAYOUT_ATTRS = new int[] {
		android.R.attr.divider,
		android.R.attr.showDividers,
		android.R.attr.dividerPadding
	};
	
	private Drawable divider;
	private int dividerWidth;
	private int dividerHeight;
	private int dividerPadding;
	private int showDividers;

	/**
	 * Attributes come only from the defStyleAttr style, since no AttributeSet is passed. The
	 * drawable goes through setDividerDrawable so its intrinsic size is cached, and the TypedArray
	 * is recycled once read.
	 */
	public DividerLinearLayout(Context context, int defStyleAttr) {
		super(context);
		
		final TypedArray a =
				context.obtainStyledAttributes(null, LAYOUT_ATTRS, defStyleAttr, 0);
		setDividerDrawable(a.getDrawable(0));
		dividerPadding = a.getDimensionPixelSize(2, 0);
		showDividers = a.getInteger(1, SHOW_DIVIDER_NONE);
		a.recycle();
	}
	
	@Override
	public void setDividerDrawable(Drawable divider) {
		// Passing the same instance again skips the size update and the relayout.
		if (divider == this.divider) {
			return;
		}
		this.divider = divider;
		if (divider != null) {
			dividerWidth = divider.getIntrinsicWidth();
			dividerHeight = divider.getIntrinsicHeight();
		} else {
			dividerWidth = 0;
			dividerHeight = 0;
		}
		// With a divider present the view must not skip drawing, or onDraw would never be called.
		setWillNotDraw(divider == null);
		requestLayout();
	}
	
	/**
	 * Reserves room for a divider by replacing, not adding to, the child's top margin (vertical)
	 * or left margin (horizontal) before the normal measurement runs. For example, a 2px-high
	 * divider in a vertical layout gives a qualifying child a topMargin of 2.
	 */
	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
			int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		final int index = indexOfChild(child);
		final int orientation = getOrientation();
		final LayoutParams params = (LayoutParams) child.getLayoutParams();
		if (hasDividerBeforeChildAt(index)) {
			if (orientation == VERTICAL) {
				params.topMargin = dividerHeight;
			} else {
				params.leftMargin = dividerWidth;
			}
		}
		
		final int count = getChildCount();
		if (index == count - 1 && hasDividerBeforeChildAt(count)) {
			if (orientation == VERTICAL) {
				params.bottomMargin = dividerHeight;
			} else {
				params.rightMargin = dividerWidth;
			}
		}

		super.measureChildWithMargins(child, 
				parentWidthMeasureSpec, widthUsed, 
				parentHeightMeasureSpec, heightUsed);
	}
	
	/**
	 * Dividers are painted in onDraw, which runs before the children are dispatched, so children
	 * draw over them.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (divider != null) {
			if (getOrientation() == VERTICAL) {
				drawDividersVertical(canvas);
			} else {
				drawDividersHorizontal(canvas);
			}
		}
		super.onDraw(canvas);
	}
	
	/**
	 * For each non-GONE child that qualifies, the divider starts at the child's top minus its
	 * margin, which is the gap made in measureChildWithMargins. For example, a child at top 40
	 * with topMargin 8 gets a divider from 32 to 40.
	 */
	private void drawDividersVertical(Canvas canvas) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child != null && child.getVisibility() != GONE) {
				if (hasDividerBeforeChildAt(i)) {
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();
					final int top = child.getTop() - lp.topMargin;
					drawHorizontalDivider(canvas, top);
				}
			}
		}
		
		if (hasDividerBeforeChildAt(count)) {
			final View child = getChildAt(count - 1);
			int bottom = 0;
			if (child == null) {
				bottom = getHeight() - getPaddingBottom() - dividerHeight;
			} else {
				bottom = child.getBottom();
			}
			drawHorizontalDivider(canvas, bottom);
		}
	}
	
	/**
	 * Same as the vertical case but along x: the divider fills the reserved left-margin gap before
	 * each qualifying child.
	 */
	private void drawDividersHorizontal(Canvas canvas) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child != null && child.getVisibility() != GONE) {
				if (hasDividerBeforeChildAt(i)) {
					final LayoutParams lp = (LayoutParams) child.getLayoutParams();
					final int left = child.getLeft() - lp.leftMargin;
					drawVerticalDivider(canvas, left);
				}
			}
		}
		
		if (hasDividerBeforeChildAt(count)) {
			final View child = getChildAt(count - 1);
			int right = 0;
			if (child == null) {
				right = getWidth() - getPaddingRight() - dividerWidth;
			} else {
				right = child.getRight();
			}
			drawVerticalDivider(canvas, right);
		}
	}
	
	/**
	 * Spans the width between both paddings, inset further by dividerPadding. For example, width
	 * 300, padding 10 and dividerPadding 5 give x from 15 to 285.
	 */
	private void drawHorizontalDivider(Canvas canvas, int top) {
		divider.setBounds(getPaddingLeft() + dividerPadding, top,
				getWidth() - getPaddingRight() - dividerPadding,
				top + dividerHeight);
		divider.draw(canvas);
	}
	
	private void drawVerticalDivider(Canvas canvas, int left) {
		divider.setBounds(left, getPaddingTop() + dividerPadding, 
				left + dividerWidth,
				getHeight() - getPaddingBottom() - dividerPadding);
		divider.draw(canvas);
	}
	
	/**
	 * Index 0 and the index equal to the child count never get a divider. A middle index gets one
	 * only if the middle flag is set and some earlier sibling is not GONE. For example, with
	 * children [GONE, A, B], index 1 returns false and index 2 returns true. The child at the
	 * index itself is not checked here; the draw loops check it.
	 */
	protected boolean hasDividerBeforeChildAt(int childIndex) {
		if (childIndex == 0 || childIndex == getChildCount()) {
			return false;
		}
		
		if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
			boolean hasVisibleViewBefore = false;
			for (int i = childIndex - 1; i >= 0; i--) {
				if (getChildAt(i).getVisibility() != View.GONE) {
					hasVisibleViewBefore = true;
					break;
				}
			}
			return hasVisibleViewBefore;
		}
		return false;
	}
}
