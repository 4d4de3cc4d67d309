/*
 * Turns Action descriptions into Animator objects for one view. dispatch picks a builder by the
 * action's type code, and each builder sets up view pivots or a path, then wraps the result with
 * AnimatorBuilder using the action's own settings. Sets recurse through dispatch on the same
 * context, which carries the target, the view, the path offsets and a flag saying whether to add a
 * visibility listener.
 */
package com.selderia.colortry.anim.a;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.view.View;

import com.selderia.colortry.anim.AnimatorBuilder;
import com.selderia.colortry.anim.LessonAnimator;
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

public class ActionAnimatorFactory {

    private static final Logger LOGGER = Logger.getLogger(ActionAnimatorFactory.class);

    /**
     * Holds mutable state for one build. createSet changes action and leadsAnimation in place
     * while it walks its items, so a context does not stay as it was given.
     */
    public static class ActionContext {
        LessonAnimator target;
        View view;
        Action action;
        float offsetX;
        float offsetY;
        /**
         * Passed to addVisibilityListenerIf. It is true for the top-level call, and createSet
         * clears it before building its items.
         */
        boolean leadsAnimation;

        /**
         * Passes the offsets negated to the target's buildPath. A null result from there makes the
         * path and pat builders return null.
         */
        Path resolvePath(String data, boolean closed) {
            return target.buildPath(data, closed, -offsetX, -offsetY);
        }
    }


    public Animator createAnimator(LessonAnimator target, View view, Action action) {
        return createAnimatorWithOffset(target, view, action, 0.0f, 0.0f);
    }

    /**
     * Each call starts a fresh context with leadsAnimation set, so the top-level animator carries
     * the visibility listener.
     */
    public Animator createAnimatorWithOffset(LessonAnimator target, View view, Action action, float offsetX, float offsetY) {
        final ActionContext ctx = new ActionContext();
        ctx.target = target;
        ctx.view = view;
        ctx.action = action;
        ctx.leadsAnimation = true;
        ctx.offsetX = offsetX;
        ctx.offsetY = offsetY;

        return dispatch(ctx);
    }

    /**
     * Returns null for a null context, view or action, and for any type code outside 0 to 7; set
     * builders drop such nulls. Each code expects its matching Action subclass, and a mismatch
     * fails at the cast.
     */
    public Animator dispatch(ActionContext ctx) {
        Animator animator = null;
        if (ctx != null && ctx.view != null && ctx.action != null) {
            switch (ctx.action.type) {
                case 0: // base
                    animator = createBase(ctx, ctx.action);
                    break;
                case 1: // set
                    animator = createSet(ctx, (ActionSet) ctx.action);
                    break;
                case 2: // move
                    animator = createMove(ctx, (MoveAction) ctx.action);
                    break;
                case 3: // scale
                    animator = createScale(ctx, (ScaleAction) ctx.action);
                    break;
                case 4: // alpha
                    animator = createAlpha(ctx, (AlphaAction) ctx.action);
                    break;
                case 5: // rotate
                    animator = createRotate(ctx, (RotateAction) ctx.action);
                    break;
                case 6: // path
                    animator = createPath(ctx, (PathAction) ctx.action);
                    break;
                case 7: // pat
                    animator = createPat(ctx, (PatAction) ctx.action);
                    break;
            }
        }
        return animator;
    }

    /**
     * Create animator for a base action.
     */
    private Animator createBase(ActionContext ctx, Action action) {
        LOGGER.log("createActionBase ");
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        // The plain 0-to-1 ValueAnimator changes no view property. It only carries the action's
        // settings and the visibility listener.
        AnimatorBuilder builder = AnimatorBuilder.wrap(anim)
                .addVisibilityListenerIf(ctx.view, ctx.leadsAnimation)
                .apply(action);
        final Animator animator = builder.build();
        // The repeat count is set on the inner ValueAnimator after build, so the base animation
        // repeats until something cancels it.
        anim.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /**
     * create a pat action animator: a path movement combined with a repeating scale bounce.
     */
    public Animator createPat(ActionContext ctx, PatAction pat) {
        LOGGER.log("createActionPat " + pat.path);
        View view = ctx.view;
        final Path path = ctx.resolvePath(pat.path, pat.closed);
        if (path == null) {
            return null;
        }

        final PathAnimator animator = new PathAnimator(path);

        // The bounce scales around the middle of the width and 70% of the way down the height, so
        // a 100 by 200 view gets pivot (50, 140).
        final int pivotX = (int) (view.getWidth() * 0.5f);
        final int pivotY = (int) (view.getHeight() * 0.7f);
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        final int duration = 80;
        // An 80 ms scale between 0.76 and 0.80 that repeats forever; it stops only when the
        // combined animator is cancelled after pat.duration.
        final Animator bounce = AnimatorBuilder.forView(view)
                .scaleX(0.76f, 0.80f)
                .scaleY(0.76f, 0.80f)
                .toAnimatorBuilder()
                .setDuration(duration)
                .repeat(ValueAnimator.INFINITE)
                .build();

        // The movement carries the path holders, the pat's own settings and the visibility
        // listener, and the bounce has none of these.
        final Animator translation = AnimatorBuilder.forView(view)
                .addHolder(animator.createXHolder())
                .addHolder(animator.createYHolder())
                .toAnimatorBuilder()
                .addVisibilityListenerIf(view, ctx.leadsAnimation).apply(pat)
                .build();

        return AnimatorBuilder.playTogether(translation, bounce).cancelAfter(pat.duration).build();
    }

    /**
     * create a path animator.
     */
    public Animator createPath(ActionContext ctx, PathAction path) {
        LOGGER.log("createActionPath " + path.path);
        final View view = ctx.view;
        final Path pathData = ctx.resolvePath(path.path, path.closed);
        if (pathData == null) {
            return null;
        }
        final PathAnimator animator = new PathAnimator(pathData);
        // animateObject sets the view's X and Y, which are its on-screen position including
        // translation, not offsets from the layout.
        return AnimatorBuilder.wrap(animator.animateObject(view))
                .addVisibilityListenerIf(view, ctx.leadsAnimation)
                .apply(path).build();
    }

    /**
     * create a rotate action animator.
     */
    public static Animator createRotate(ActionContext ctx, RotateAction rotate) {
        LOGGER.log("createActionRotate " + rotate);
        final View view = ctx.view;
        // The pivot comes from the action in the view's own pixels and stays set on the view after
        // the animation ends.
        view.setPivotX(rotate.centerX);
        view.setPivotY(rotate.centerY);
        return new AnimatorBuilder.PropertiesBuilder(view).rotation(rotate.fromDegree, rotate.toDegree).
                toAnimatorBuilder().addVisibilityListenerIf(view, ctx.leadsAnimation).apply(rotate).build();
    }

    /**
     * create a alpha action animator.
     */
    public Animator createAlpha(ActionContext ctx, AlphaAction alpha) {
        LOGGER.log("createActionAlpha " + alpha);
        final View view = ctx.view;
        return new AnimatorBuilder.PropertiesBuilder(view).alpha(alpha.fromAlpha, alpha.toAlpha).
                toAnimatorBuilder().addVisibilityListenerIf(view, ctx.leadsAnimation).apply(alpha).build();
    }

    /**
     * create a scale action animator.
     */
    public Animator createScale(ActionContext ctx, ScaleAction scale) {
        LOGGER.log("createActionScale " + scale);
        final View view = ctx.view;
        return new AnimatorBuilder.PropertiesBuilder(view).scaleX(scale.fromX, scale.toX).
                scaleY(scale.fromY, scale.toY).
                toAnimatorBuilder().addVisibilityListenerIf(view, ctx.leadsAnimation).apply(scale).build();
    }

    /**
     * create a translation action animator.
     */
    public Animator createMove(ActionContext ctx, MoveAction move) {
        LOGGER.log("createActionMove " + move);
        final View view = ctx.view;
        // Moves by translation, so the from and to values are offsets from the view's laid-out
        // position.
        return new AnimatorBuilder.PropertiesBuilder(view)
                .translationX(move.fromX, move.toX)
                .translationY(move.fromY, move.toY).
                toAnimatorBuilder().addVisibilityListenerIf(view, ctx.leadsAnimation)
                .apply(move).build();
    }

    /**
     * create a set of actions.
     * only the set itself, not its items, reports the visibility changes.
     */
    public Animator createSet(ActionContext ctx, ActionSet actions) {
        LOGGER.log("createActionSet " + actions);
        final View view = ctx.view;
        // The flag is read before clearing it because nested sets reach this same method through
        // dispatch and must see false.
        final boolean addVisibility = ctx.leadsAnimation;
        ctx.leadsAnimation = false;
        List<Animator> animators = new ArrayList<>();
        final List<Action> animList = CollectionUtils.emptyListIfNull(actions.items);
        for (Action action : animList) {
            // All items share this one context, so each dispatch sees that item's action with the
            // same view and offsets.
            ctx.action = action;
            Animator animator = dispatch(ctx);
            if (animator != null) {
                animators.add(animator);
            }
        }

        final Animator setAnim;
        // If no item yields an animator, the set returns null and its delay, duration and listener
        // are dropped.
        if (CollectionUtils.isEmpty(animators)) {
            setAnim = null;
        } else {
            final AnimatorBuilder builder = AnimatorBuilder.playTogetherList(animators)
                    .addVisibilityListenerIf(view, addVisibility);
            if (actions.duration > 0) {
                // The cut-off includes the set's delay, so delay 200 and duration 1000 cancel the
                // group at 1200. With no positive duration the group is not cut off here.
                builder.cancelAfter(actions.delay + actions.duration);
            }
            setAnim = builder.build();
        }
        return setAnim;
    }
}
