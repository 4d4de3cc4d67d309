/*
 * Moves a view along the activity's shared PathMeasure one frame at a time, reading the animator's
 * current value as a distance along the path.
 */
package com.selderia.colortry.activity.dinosaur;

import android.animation.ValueAnimator;
import android.widget.ImageView;

class FlyPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TryToMakeUpActivity activity;
    final ImageView view;

    FlyPathUpdateListener(TryToMakeUpActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // 获取当前点坐标封装到tempPoint
        activity.pathMeasure.getPosTan(value, activity.tempPoint, null);
        // getPosTan writes x into tempPoint[0] and y into tempPoint[1]; the array belongs to the
        // activity and is reused every frame.
        view.setTranslationX(activity.tempPoint[0]);
        view.setTranslationY(activity.tempPoint[1]);
    }
}
