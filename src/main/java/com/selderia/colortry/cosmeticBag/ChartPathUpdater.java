/*
 * Moves a chart along the activity's path while a ValueAnimator runs. Each frame reads the
 * animated value as a distance along the shared PathMeasure and writes that point into the
 * activity's shared position array. It then applies the point as the chart's translation.
 */
package com.selderia.colortry.cosmeticBag;

import android.animation.ValueAnimator;

import com.selderia.colortry.view.PieChartView;

/**
 * 品类图表动画  运动轨迹更新
 */
class ChartPathUpdater implements ValueAnimator.AnimatorUpdateListener {
    final MakeupChoiceNewActivity activity;
    final PieChartView chartView;

    ChartPathUpdater(MakeupChoiceNewActivity activity, PieChartView chartView) {
        this.activity = activity;
        this.chartView = chartView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator, such as one made by ofFloat; an int-valued animator
        // would throw ClassCastException here.
        float value = (float) animation.getAnimatedValue();
        // 获取当前点坐标封装到position
        activity.pathMeasure.getPosTan(value, activity.position, null);
        // 让图表顺着轨迹移动
        chartView.setTranslationX(activity.position[0]);
        // Translation is an offset from the chart's laid-out position, so path coordinates act as
        // offsets from where the chart sits in its parent.
        chartView.setTranslationY(activity.position[1]);
    }
}
