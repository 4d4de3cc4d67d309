/*
 * Hands the sprite and its action to the controller's addPath without preparing anything first;
 * all path handling happens in the controller.
 */
package com.selderia.colortry.animation.dispatch;

import com.selderia.colortry.animation.TutorialAnimator;
import com.selderia.colortry.beans.Animation;

public class SpriteAnimationHandler implements AnimationHandler {
    @Override
    public void prepare(TutorialAnimator controller, Animation animation) {

    }

    @Override
    public void apply(TutorialAnimator controller, Animation animation) {
        controller.addPath(animation.sprite, animation.action);
    }
}
