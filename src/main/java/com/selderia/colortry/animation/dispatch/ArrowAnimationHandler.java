/*
 * Animates an ArrowView drawn along a sprite's path by moving its "percentage" property from 0 to
 * 1, with the action's timing applied. prepare does nothing, and apply builds the arrow through
 * the controller and registers the combined animator under the top-level action.
 */
package com.selderia.colortry.animation.dispatch;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.selderia.colortry.animation.TutorialAnimator;
import com.selderia.colortry.anim.AnimatorBuilder;
import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Sprite;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.action.ActionSet;
import com.selderia.colortry.view.ArrowView;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ArrowAnimationHandler implements AnimationHandler{

    @Override
    public void prepare(TutorialAnimator controller, Animation animation) {

    }

    @Override
    public void apply(TutorialAnimator controller, Animation animation) {
        Sprite sprite = animation.sprite;
        Action action = animation.action;
        // Sprites with no path, and animations with no action, are skipped.
        if (StringUtils.isEmpty(sprite.path) || action == null) {
            return;
        }

        ArrowView arrowView = controller.createArrow(sprite);
        if (arrowView != null) {
            List<Animator> animators = new ArrayList<>();
            // Path (6) and base (0) actions give one animator, and a set (1) gives one per item,
            // all on the same arrow. Any other type registers an empty parallel group.
            if (action.type == 6) {
                animators.add(createArrowAnimator(arrowView, action));
            } else if (action.type == 0) {
                animators.add(createArrowAnimator(arrowView, action));
            } else if (action.type == 1) {
                for (Action item : CollectionUtils.emptyListIfNull(((ActionSet) action).items)) {
                    animators.add(createArrowAnimator(arrowView, item));
                }
            }
            controller.addAnimator(AnimatorBuilder.playTogetherList(animators)
                    .build(), action);
        }

    }

    private Animator createArrowAnimator(ArrowView arrow, Action action) {

        // The arrow is always given a visibility listener, whatever the caller's autoPlay setting.
        return AnimatorBuilder.wrap(ObjectAnimator.ofFloat(arrow, "percentage", 0, 1))
                .addVisibilityListenerIf(arrow, true)
                .apply(action)
                .build();
    }
}
