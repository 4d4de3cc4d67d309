/*
 * On each animation frame, moves ChartView.offset by the animated value in the sign of direction,
 * clamps it to minOffset or maxOffset, and then redraws the chart.
 */
package com.selderia.colortry.view;

import android.animation.ValueAnimator;

/**
 * 按方向移动ChartView的偏移量，并限制在最小/最大值之间
 */
class ChartScrollAnimator implements ValueAnimator.AnimatorUpdateListener {
    final ChartView chartView;
    final float direction;

    ChartScrollAnimator(ChartView chartView, float direction) {
        this.chartView = chartView;
        this.direction = direction;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        // The value is added to the current offset on each frame rather than set outright, so
        // steps accumulate. Example: offset 30, minOffset 0, value 40 and a negative direction
        // give 30-40 ≤ 0, so the offset is clamped to 0. A zero direction moves nothing but still
        // invalidates.
        if(direction<0&&chartView.offset>chartView.minOffset){
            if(chartView.offset-value<=chartView.minOffset){
                chartView.offset=chartView.minOffset;
            }else{
                chartView.offset = chartView.offset - value;
            }
        }else if(direction>0&&chartView.offset<chartView.maxOffset){
            if(chartView.offset+value>=chartView.maxOffset){
                chartView.offset=chartView.maxOffset;
            }else{
                chartView.offset = chartView.offset+value;
            }
        }
        chartView.invalidate();
    }
}
