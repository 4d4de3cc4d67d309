/*
 * Contract for code that adjusts an item view according to its place in a RecyclerView, as
 * CoverFlowTransformer does.
 */
package com.selderia.colortry.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的Item变换接口
 */
public interface ItemTransformer {

	void transformItem(View item, RecyclerView parent);
}
