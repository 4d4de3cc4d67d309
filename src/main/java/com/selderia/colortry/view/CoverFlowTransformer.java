/*
 * Gives one RecyclerView item a cover-flow look based on its vertical distance from the list's
 * centre. It tilts the item around its left-middle edge, shifts it right along a cosine curve and
 * shrinks it in proportion to that distance.
 */
package com.selderia.colortry.view;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * CoverFlow效果
 */
public class CoverFlowTransformer implements ItemTransformer {

	private int offsetX = 500;

	/**
	 * Approximately π/180, which turns the degree value built from y into radians for Math.cos.
	 */
	private float radiansPerDegree = 0.017453294F; // 每度多少弧度;
	private float scaleFactor = 0.001F; // 缩放系数;
	private float frequency = 0.09f; // 频率;

	public CoverFlowTransformer() {
	}

	public CoverFlowTransformer(int offsetX, float radiansPerDegree, float scaleFactor, float frequency) {
		this.offsetX = offsetX;
		this.radiansPerDegree = radiansPerDegree;
		this.scaleFactor = scaleFactor;
		this.frequency = frequency;
	}

	@Override
	public void transformItem(View item, RecyclerView parent) {
		final float viewHeight = item.getHeight() * 0.5F;
		final float listViewHeight = parent.getHeight() * 0.5F;
		final float viewCenter = item.getY();

		// y is zero when the item is vertically centred in the parent, positive above the centre
		// and negative below it.
		final float y = listViewHeight - viewHeight - viewCenter; // view in / out high;
		final float positionDegree = y * frequency * radiansPerDegree;

		ViewCompat.setPivotX(item, 0);
		ViewCompat.setPivotY(item, viewHeight);
		ViewCompat.setRotation(item, y * 0.05F); // 该值决定了倾斜的角度。

		// 1-cos runs from 0 at the centre up to 2 at most, so the shift stays between 0 and
		// 2*offsetX. Example with the defaults: y=200 gives 18° ≈ 0.314 rad, cos ≈ 0.951, and a
		// shift of about 24.5 px.
		ViewCompat.setTranslationX(item, (float) (-Math.cos(positionDegree) + 1) * offsetX); // Translation X ，该值决定了Item之间的间距。

		// Each pixel of distance removes scaleFactor from the scale. With the default 0.001,
		// y=±200 gives 0.8.
		final float scale = 1F - Math.abs(listViewHeight - viewHeight - viewCenter) * scaleFactor;
		ViewCompat.setScaleX(item, scale);
		ViewCompat.setScaleY(item, scale);
	}

}
