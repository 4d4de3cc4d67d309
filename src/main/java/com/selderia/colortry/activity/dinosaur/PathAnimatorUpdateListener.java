/*
 * Moves one ImageView along the activity's pathMeasure path on each animation frame. The animated
 * float is a distance along the path, turned into an x,y point and applied as translation.
 */
package com.selderia.colortry.activity.dinosaur;

import android.animation.ValueAnimator;
import android.widget.ImageView;

class PathAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BagsCosmeticDetailActivity activity;
    final ImageView view;

    PathAnimatorUpdateListener(BagsCosmeticDetailActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // 获取当前点坐标封装到pos
        activity.pathMeasure.getPosTan(value, activity.pos, null);
        view.setTranslationX(activity.pos[0]);
        view.setTranslationY(activity.pos[1]);

    }
}
