package com.selderia.colortry.anim.a;

import com.selderia.colortry.anim.LessonAnimator;
import com.selderia.colortry.beans.Animation;

/**
 * Handles one kind of Animation. prepare starts loading what it needs; render adds views and
 * animators to the target.
 */
public interface AnimationHandler {

    /**
     * pre load resources needed by the animation.
     */
    void prepare(LessonAnimator target, Animation animation);

    /**
     * render animation to the view.
     * and create animators.
     */
    void render(LessonAnimator target, Animation animation);

}
