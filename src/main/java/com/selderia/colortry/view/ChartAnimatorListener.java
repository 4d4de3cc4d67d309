/*
 * Keeps ChartView.animating true from an animation's start until it ends or is cancelled, so the
 * chart can tell whether an animator it listens to is running. Repeats leave the flag unchanged.
 */
package com.selderia.colortry.view;

import android.animation.Animator;

/**
 * 记录ChartView的动画是否正在进行
 */
class ChartAnimatorListener implements Animator.AnimatorListener {

    final ChartView chartView;

    ChartAnimatorListener(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        chartView.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        chartView.animating = false;
    }

    /**
     * The framework also calls onAnimationEnd after a cancel, so the flag is cleared either way.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        chartView.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
