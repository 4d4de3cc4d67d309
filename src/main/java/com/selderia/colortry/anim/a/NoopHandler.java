/*
 * A handler that neither preloads nor adds anything to the target, for animations that need no
 * rendering.
 */
package com.selderia.colortry.anim.a;

import com.selderia.colortry.anim.LessonAnimator;
import com.selderia.colortry.beans.Animation;

public class NoopHandler implements AnimationHandler {

    @Override
    public void prepare(LessonAnimator target, Animation animation) {
        // do nothing
    }

    @Override
    public void render(LessonAnimator target, Animation animation) {

    }

}
