/*
 * Moves the shimmer mask on each animation frame by linear interpolation from maskTranslation's
 * from point to its to point.
 */
package com.selderia.colortry.view;

import android.animation.ValueAnimator;

/**
 * ShimmerFrameLayout的Animator更新监听器
 */
class ShimmerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ShimmerFrameLayout layout;

    ShimmerAnimatorUpdateListener(ShimmerFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction is clamped to 0..1, so an overshooting animator cannot push the mask past
        // either end. Example: fromX -100, toX 300 and fraction 0.25 give -75+75 = 0.
        final float fraction = Math.max(0.0f, Math.min(1.0f, (Float)animation.getAnimatedValue()));
        layout.setMaskOffsetX((int) (layout.maskTranslation.fromX * (1 - fraction) + layout.maskTranslation.toX * fraction));
        layout.setMaskOffsetY((int) (layout.maskTranslation.fromY * (1 - fraction) + layout.maskTranslation.toY * fraction));
    }

}
