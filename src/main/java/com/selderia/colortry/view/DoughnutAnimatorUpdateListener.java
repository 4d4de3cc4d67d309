/*
 * Copies each animated value into DoughnutView.progress and invalidates the view, so every frame
 * redraws with the current progress. The animator must produce floats, or the cast fails.
 */
package com.selderia.colortry.view;

import android.animation.ValueAnimator;

/**
 * DoughnutView的动画更新监听
 * 
 */
class DoughnutAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DoughnutView doughnutView;

    DoughnutAnimatorUpdateListener(DoughnutView doughnutView) {
        this.doughnutView = doughnutView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        doughnutView.progress = (float) animation.getAnimatedValue();
        doughnutView.invalidate();
    }

}
