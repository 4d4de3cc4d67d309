/*
 * Removes the animated view from the activity's trytoMakeupLayout once its animation ends; the
 * start, cancel and repeat callbacks do nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import android.animation.Animator;
import android.widget.ImageView;

class RemoveViewAnimatorListener implements Animator.AnimatorListener {

    final TryToMakeUpActivity activity;
    final ImageView view;

    RemoveViewAnimatorListener(TryToMakeUpActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled flight removes the view as
     * well.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // 当路径动画执行完后将该view移除
        activity.trytoMakeupLayout.removeView(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
