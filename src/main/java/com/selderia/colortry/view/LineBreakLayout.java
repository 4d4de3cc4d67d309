/*
 * Lays out text labels left to right and starts a new row when the next label would pass the right
 * padding edge. setLables creates or appends the TextViews, onMeasure totals the height with a
 * wrap rule, and onLayout places children with the same rule, so the two must change together.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 自动换行的标签布局（热门搜索词），点击标签回调其位置
 */
public class LineBreakLayout extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	OnItemClickListener mOnItemClickListener;

	/**
	 * Gaps between labels and between rows are 10dp each, so at density 2 they are 20px.
	 */
	private int horizontalSpace;
	private int verticalSpace;

	public LineBreakLayout(Context context) {
		this(context, null);
	}

	public LineBreakLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		horizontalSpace = (int) (10 * density);
		verticalSpace = (int) (10 * density);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * 设置标签
	 * @param lables 标签文字
	 * @param add true 追加在已有标签之后，false 替换已有标签
	 */
	public void setLables(List<String> lables, boolean add) {
		// Without add, existing labels are removed even when lables is null, so passing null with
		// false clears the layout.
		if (!add) {
			removeAllViews();
		}
		if (lables == null) {
			return;
		}
		float density = getContext().getResources().getDisplayMetrics().density;
		int padH = (int) (12 * density);
		int padV = (int) (5 * density);
		for (String lable : lables) {
			TextView textView = new TextView(getContext());
			textView.setText(lable);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(padH, padV, padH, padV);
			// The tag is the child count before adding, which is this label's index; appended
			// labels continue the count, so with 3 old labels the new tags are 3, 4, and so on.
			textView.setTag(getChildCount());
			textView.setOnClickListener(new LineBreakClickListener(this, textView));
			addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int rowHeight = 0;
		int height = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The x > 0 test keeps a label wider than the row on its own row instead of leaving an
			// empty row before it. With maxWidth 300px, a 20px gap and widths of 120, the second
			// label ends at 260 and fits, and the third would end at 400, so it wraps.
			if (x > 0 && x + w > maxWidth) {
				height += rowHeight + verticalSpace;
				x = 0;
				rowHeight = 0;
			}
			x += w + horizontalSpace;
			rowHeight = Math.max(rowHeight, h);
		}
		// The last row is added here because the loop only adds a row's height when it wraps;
		// resolveSize then fits the total to the parent's height spec.
		height += rowHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(widthSize, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = getPaddingTop();
		int rowHeight = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				y += rowHeight + verticalSpace;
				x = 0;
				rowHeight = 0;
			}
			child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
			x += w + horizontalSpace;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
