/*
 * Inherits GrapeGridView's measuring unchanged, so it also expands to show every row without
 * scrolling.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 高度随内容撑开的 GridView（放在 ScrollView 里，自身不滚动），同 GrapeGridView
 */
public class SelfSignGridView extends GrapeGridView {

	public SelfSignGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
