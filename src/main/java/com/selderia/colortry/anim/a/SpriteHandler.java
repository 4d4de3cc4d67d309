/*
 * Needs nothing preloaded; render hands the animation's sprite and action to the target's addPath
 * and leaves the rest to it.
 */
package com.selderia.colortry.anim.a;

import com.selderia.colortry.anim.LessonAnimator;
import com.selderia.colortry.beans.Animation;

public class SpriteHandler implements AnimationHandler {

    @Override
    public void prepare(LessonAnimator target, Animation animation) {
        // nothing to do here.
    }

    @Override
    public void render(LessonAnimator target, Animation animation) {
        target.addPath(animation.sprite, animation.action);
    }
}
