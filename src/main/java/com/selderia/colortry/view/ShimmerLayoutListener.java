/*
 * After each global layout, resets the ShimmerFrameLayout and restarts the shimmer if it
 * auto-starts or was already running, so the effect follows the new size.
 */
package com.selderia.colortry.view;

import android.view.ViewTreeObserver;

/**
 * ShimmerFrameLayout的布局监听器
 */
class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ShimmerFrameLayout layout;

    ShimmerLayoutListener(ShimmerFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // This is read before resetAll so that the running state still counts afterwards.
        boolean wasAnimating = layout.animationStarted;
        layout.resetAll();
        if (layout.autoStart || wasAnimating) {
            layout.startShimmerAnimation();
        }
    }

}
