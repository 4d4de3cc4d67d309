/*
 * Finishes the category chart's flight animation. When the animator ends, it writes the pack type
 * name and chosen count into the activity's total label, removes the chart view from the root
 * layout, and hands the bag icon to the activity's propertyValuesHolder. Start, cancel and repeat
 * events do nothing here.
 */
package com.selderia.colortry.cosmeticBag;

import android.animation.Animator;

import com.selderia.colortry.view.PieChartView;

/**
 * 品类图表动画终止监听
 */
class ChartAnimationEndListener implements Animator.AnimatorListener {
    final MakeupChoiceNewActivity activity;
    final PieChartView chartView;

    ChartAnimationEndListener(MakeupChoiceNewActivity activity, PieChartView chartView) {
        this.activity = activity;
        this.chartView = chartView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // For example, packTypeName "Lip" and chosenCount 3 give the label "Lip X 3".
        activity.allBrandCount.setText(activity.packTypeName + " X " + String.valueOf(activity.chosenCount));
        activity.rootLayout.removeView(chartView);
        activity.propertyValuesHolder(activity.bagIcon);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        
    }
}
