/*
 * Contract for animation handlers: prepare runs during loading, for example to preload images, and
 * apply adds the animation for display.
 */
package com.selderia.colortry.animation.dispatch;

import com.selderia.colortry.animation.TutorialAnimator;
import com.selderia.colortry.beans.Animation;

/**
 * 处理各种类型的动画的处理类。包括在加载、显示时的行为处理。
 */
public interface AnimationHandler {
    void prepare(TutorialAnimator controller, Animation animation);
    void apply(TutorialAnimator controller, Animation animation);
}
