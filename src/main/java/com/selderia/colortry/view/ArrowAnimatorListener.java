/*
 * Each instance drives one ArrowView. Animator also calls onAnimationEnd after cancel, so a
 * cancelled animation still hides the arrow.
 */
package com.selderia.colortry.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// 箭头动画开始时显示，结束时隐藏
class ArrowAnimatorListener extends AnimatorListenerAdapter {

	final ArrowView arrowView;

	ArrowAnimatorListener(ArrowView arrowView) {
		this.arrowView = arrowView;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		arrowView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		arrowView.setVisibility(View.GONE);
	}
}
