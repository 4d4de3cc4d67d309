/*
 * Turns an Action tree into Android Animators for one view. dispatch reads the action's numeric
 * type and sends it to a builder: 0 base, 1 set, 2 move, 3 scale, 4 alpha, 5 rotate, 6 path, 7
 * pat. Set actions call dispatch again for each child with the same AnimParams object, so that
 * object is shared, changed state. Each builder applies the action's own settings through
 * AnimatorBuilder.apply and can add a visibility listener when autoPlay is set.
 */
package com.selderia.colortry.animation.dispatch;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.view.View;

import com.selderia.colortry.animation.TutorialAnimator;
import com.selderia.colortry.anim.AnimatorBuilder;
import com.selderia.colortry.anim.PathAnimator;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.action.ActionSet;
import com.selderia.colortry.beans.action.AlphaAction;
import com.selderia.colortry.beans.action.MoveAction;
import com.selderia.colortry.beans.action.PatAction;
import com.selderia.colortry.beans.action.PathAction;
import com.selderia.colortry.beans.action.RotateAction;
import com.selderia.colortry.beans.action.ScaleAction;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common2.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnimatorFactory {
    private static final Logger logger = Logger.getLogger(AnimatorFactory.class);

    public Animator createAnimator(TutorialAnimator controller, View view, Action action) {
        // Same as createOffsetAnimator with no offset, so path coordinates are used unshifted.
        return createOffsetAnimator(controller, view, action, 0, 0);
    }

    public Animator createOffsetAnimator(TutorialAnimator controller, View view, Action action, float offsetX, float offsetY) {
        AnimParams params = new AnimParams();
        params.controller = controller;
        params.view = view;
        params.action = action;
        params.autoPlay = true;
        params.offsetX = offsetX;
        params.offsetY = offsetY;

        return dispatch(params);
    }

    /**
     * Returns null for missing params, view or action, and for any type outside 0–7. Callers must
     * handle a null result.
     */
    public Animator dispatch(AnimParams params) {
        Animator animator = null;
        if (params == null || params.view == null || params.action == null) {
            return animator;
        }


        switch (params.action.type) {
            case 0: {
                animator = createBaseAnimator(params, params.action);
                break;
            }
            case 1: {
                animator = createSetAnimator(params, (ActionSet)params.action);
                break;
            }
            case 2: {
                animator = createMoveAnimator(params, (MoveAction)params.action);
                break;
            }
            case 3: {
                animator = createScaleAnimator(params, (ScaleAction)params.action);
                break;
            }
            case 4: {
                animator = createAlphaAnimator(params, (AlphaAction)params.action);
                break;
            }
            case 5: {
                animator = createRotateAnimator(params, (RotateAction)params.action);
                break;
            }
            case 6: {
                animator = createPathAnimator(params, (PathAction)params.action);
                break;
            }
            case 7: {
                animator = createPatAnimator(params, (PatAction) params.action);
                break;
            }
        }

        return animator;
    }

    private Animator createBaseAnimator(AnimParams params, Action action) {
        logger.log("createActionBase ");
        // Animates a plain 0-to-1 value with no target, so the action's own settings run with no
        // property change.
        ValueAnimator _animator = ValueAnimator.ofFloat(0f,1f);
        Animator animator = AnimatorBuilder.wrap(_animator)
                .addVisibilityListenerIf(params.view, params.autoPlay)
                .apply(action)
                .build();

        // Set on the inner animator after build, so infinite repeat is the last value applied,
        // whatever apply(action) set before it.
        _animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * One instance travels through a whole dispatch, including nested sets, which change action
     * and autoPlay as they go.
     */
    public static class AnimParams {
        TutorialAnimator controller;
        View view;
        Action action;
        float offsetX;
        float offsetY;
        boolean autoPlay;

        /**
         * With an offset of (30, 10), buildPath receives (-30, -10), so path points line up with a
         * view that has already been shifted by that offset.
         */
        Path resolvePath(String path, boolean closed) {
            // shift the path by the negated view offset
            return controller.buildPath(path, closed, -offsetX, -offsetY);
        }
    }

    /**
     * Moves the sprite along the path while pulsing its scale between 0.76 and 0.8 every 80 ms.
     * Returns null when the path cannot be built.
     */
    public Animator createPatAnimator(AnimParams params, PatAction action) {
        logger.log("createActionPat "+action.path);
        Animator animator;

        View sprite = params.view;

        Path path = params.resolvePath(action.path, action.closed);


        if (path == null) {
            animator = null;
        } else {

            PathAnimator pathAnimator = new PathAnimator(path);

            // The pivot sits at the horizontal centre and 70% of the height: a 100×200 view pivots
            // at (50, 140). A view that has not been laid out has size 0 and pivots at (0, 0).
            int moveX = (int)(sprite.getWidth() * 0.5f);
            int moveY = (int)(sprite.getHeight() * 0.7f);

            sprite.setPivotX(moveX);
            sprite.setPivotY(moveY);
            //XXX hardcode scale

            Animator scaleAnimator = AnimatorBuilder.forView(sprite)
                    .scaleX(0.76f, 0.8f).scaleY(0.76f, 0.8f)
                    .toAnimatorBuilder()
                    .setDuration(80)
                    .repeat(ValueAnimator.INFINITE)
                    .build();

            // The scale pulse repeats forever, so the combined animator is cancelled after
            // action.duration to stop both parts together.
            animator = AnimatorBuilder.playTogether(AnimatorBuilder.forView(sprite)
                            .addHolder(pathAnimator.createXHolder())
                            .addHolder(pathAnimator.createYHolder())
                            .toAnimatorBuilder()
                            .addVisibilityListenerIf(sprite, params.autoPlay)
                            .apply(action)
                            .build(),
                    scaleAnimator)
                    .cancelAfter(action.duration)
                    .build();
        }

        return animator;
    }

    public Animator createPathAnimator(AnimParams params, PathAction action) {
        logger.log("createActionPath "+action.path);
        View sprite = params.view;
        Path path = params.resolvePath(action.path, action.closed);
        Animator animator;
        if (path == null) {
            animator = null;
        } else {
            // Unlike the pat animator, this only moves the sprite and adds no scale pulse or
            // forced cancel.
            animator = AnimatorBuilder.wrap(new PathAnimator(path).animateObject(sprite))
                    .addVisibilityListenerIf(sprite, params.autoPlay)
                    .apply(action)
                    .build();
        }
        return animator;
    }

    public static Animator createRotateAnimator(AnimParams params, RotateAction action) {
        logger.log("createActionRotate " + action);
        View sprite = params.view;

        // The rotation pivot comes straight from the action and is not shifted by the AnimParams
        // offset.
        sprite.setPivotX(action.centerX);
        sprite.setPivotY(action.centerY);

        AnimatorBuilder propertiesHolder = new AnimatorBuilder.PropertiesBuilder(sprite)
                .rotation(action.fromDegree, action.toDegree)
                .toAnimatorBuilder()
                .addVisibilityListenerIf(sprite, params.autoPlay);

        return propertiesHolder.apply(action).build();
    }

    public Animator createAlphaAnimator(AnimParams params, AlphaAction action) {
        logger.log("createActionAlpha "+action);
        View sprite = params.view;
        AnimatorBuilder propertiesHolder = new AnimatorBuilder.PropertiesBuilder(sprite)
                .alpha(action.fromAlpha, action.toAlpha)
                .toAnimatorBuilder()
                .addVisibilityListenerIf(sprite, params.autoPlay);

        return propertiesHolder.apply(action).build();
    }

    public Animator createScaleAnimator(AnimParams params, ScaleAction action) {
        logger.log("createActionScale "+action);
        View sprite = params.view;
        AnimatorBuilder propertiesHolder = new AnimatorBuilder.PropertiesBuilder(sprite)
                .scaleX(action.fromX, action.toX)
                .scaleY(action.fromY, action.toY)
                .toAnimatorBuilder()
                .addVisibilityListenerIf(sprite, params.autoPlay);

        return propertiesHolder.apply(action).build();
    }

    public Animator createMoveAnimator(AnimParams params, MoveAction action) {
        logger.log("createActionMove " + action);
        View sprite = params.view;
        AnimatorBuilder propertiesHolder = new AnimatorBuilder.PropertiesBuilder(sprite)
                .translationX(action.fromX, action.toX)
                .translationY(action.fromY, action.toY)
                .toAnimatorBuilder()
                .addVisibilityListenerIf(sprite, params.autoPlay);


        return propertiesHolder.apply(action).build();
    }

    public Animator createSetAnimator(AnimParams params, ActionSet action) {
        logger.log("createActionSet "+action);
        Animator animatorSet;

        View sprite = params.view;

        boolean autoPlay = params.autoPlay;
        // disable autoPlay for items;
        params.autoPlay = false;

        List<Animator> animatorList = new ArrayList<>();
        for (Action item : CollectionUtils.emptyListIfNull(action.items)) {
            params.action = item;
            Animator animator = dispatch(params);
            if (animator != null) {
                animatorList.add(animator);
            }
        }

        // A set whose children all produced null, or which has no items, yields null instead of an
        // empty set.
        if (CollectionUtils.isEmpty(animatorList)) {
            animatorSet = null;
        } else {
            AnimatorBuilder builder = AnimatorBuilder.playTogetherList(animatorList)
                    .addVisibilityListenerIf(sprite, autoPlay);

            // The cancel time counts the set's delay: delay 200 and duration 1000 cancel at 1200.
            // A duration of 0 or less lets the children run out on their own.
            if (action.duration > 0){
                builder.cancelAfter(action.delay + action.duration);
            }

            animatorSet = builder.build();
        }

        return animatorSet;
    }
}
