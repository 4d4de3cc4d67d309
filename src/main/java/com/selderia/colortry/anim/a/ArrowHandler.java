/*
 * Draws an arrow sprite and animates it by sweeping the arrow view's "percentage" property from 0
 * to 1. render adds the arrow through the target, builds one sweep for a base or path action or
 * one per item of a set, plays them together and registers the group with the target under the
 * original action.
 */
package com.selderia.colortry.anim.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.selderia.colortry.anim.AnimatorBuilder;
import com.selderia.colortry.anim.LessonAnimator;
import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Sprite;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.action.ActionSet;
import com.selderia.colortry.view.ArrowView;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArrowHandler implements AnimationHandler {

    @Override
    public void prepare(LessonAnimator target, Animation animation) {

    }

    @Override
    public void render(LessonAnimator target, Animation animation) {
        final Sprite sprite = animation.sprite;
        final Action action = animation.action;
        // An empty sprite path or a missing action means no arrow is added at all.
        if (StringUtils.isEmpty(sprite.path)
            || action == null) {
            return;
        }
        final ArrowView arrowView = target.addArrow(sprite);
        if (arrowView != null) {
            List<Animator> animators = new ArrayList<>();
            // Other type codes add no sweep. Set items are not dispatched further, so each item
            // becomes a sweep of its own whatever its type.
            switch (action.type) {
                case 0: // base
                case 6: // path
                    animators.add(createArrowAnimator(arrowView, action));
                    break;
                case 1: // set
                    ActionSet actionSet = (ActionSet) action;
                    final List<Action> items = CollectionUtils.emptyListIfNull(actionSet.items);
                    for (Action subship : items) {
                        animators.add(createArrowAnimator(arrowView, subship));
                    }
                    break;
            }
            final Animator combined = AnimatorBuilder.playTogetherList(animators).build();
            target.addAnimator(combined, action);
        }
    }

    private Animator createArrowAnimator(ArrowView arrowView, Action action) {
        final ObjectAnimator animator = ObjectAnimator
                .ofFloat(arrowView, "percentage", 0.0f, 1.0f);


        // Each sweep adds its own visibility listener and the item's settings, so the items of a
        // set each toggle the arrow themselves.
        final Animator complete = AnimatorBuilder.wrap(animator)
                .addVisibilityListenerIf(arrowView, true)
                .apply(action).build();
        return complete;
    }

}
