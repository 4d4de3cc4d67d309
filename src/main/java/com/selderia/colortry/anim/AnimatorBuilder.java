/*
 * Wraps one Android Animator in a fluent builder. Static factories create the animator in one of
 * three ways: combining several to play together or in sequence, building it from property
 * holders, or starting a PropertiesBuilder. Chained setters then configure delay, duration,
 * repeats, timed cancel, view visibility and an end callback, mostly by attaching listeners to
 * that same animator. build or start hands back the animator itself, not a copy. Every chained
 * method mutates the one wrapped animator and returns the same builder. PropertiesBuilder collects
 * PropertyValuesHolders for one target and turns them into an AnimatorBuilder around a single
 * ObjectAnimator.
 */
package com.selderia.colortry.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selderia.colortry.beans.action.Action;
import com.selderia.utils.common.Preconditions;
import com.selderia.utils.common2.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnimatorBuilder {
  private static final Logger LOG = Logger.getLogger(AnimatorBuilder.class);
  /**
   * The animator that every chained call configures and that build returns.
   */
  Animator animator;

  /**
   * One shared linear interpolator, given to every wrapped animator.
   */
  private static final TimeInterpolator linearInterpolator = new LinearInterpolator();
  /**
   * Shared by all CancelAfterListener instances to post their delayed cancel; the no-argument
   * constructor binds it to the Looper of the thread that initialises this class.
   */
  private static final Handler handler = new Handler();
  /**
   * Sorts animators by ascending start delay before playTogetherList puts them in a set.
   */
  private static final Comparator<Animator> delayComparator = new StartDelayComparator();

  protected AnimatorBuilder(Animator animator) {
    this.animator = animator;
    // Any interpolator the caller set before wrapping is replaced with linear timing; on an
    // AnimatorSet, setInterpolator is passed down to every child animator.
    this.animator.setInterpolator(linearInterpolator);
  }

  public static AnimatorBuilder wrap(Animator animator) {
    return new AnimatorBuilder(animator);
  }

  public static AnimatorBuilder playTogether(Animator... animators) {
    // A single animator is wrapped directly, with no AnimatorSet around it; an empty array falls
    // through and yields an empty set.
    if (animators.length == 1) {
      return new AnimatorBuilder(animators[0]);
    }
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animators);

    return new AnimatorBuilder(set);
  }

  public static AnimatorBuilder playTogetherList(List<Animator> animators) {
    if (animators.size() == 1) {
      return new AnimatorBuilder(animators.get(0));
    }
    // Sorts the caller's list in place, so delays 300, 0, 100 become 0, 100, 300. The set still
    // starts them together, each after its own delay. The varargs playTogether does not sort.
    Collections.sort(animators, delayComparator);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animators);

    return new AnimatorBuilder(set);
  }

  public static AnimatorBuilder playSequentially(Animator... animators) {
    if (animators.length == 1) {
      return new AnimatorBuilder(animators[0]);
    }
    AnimatorSet set = new AnimatorSet();
    set.playSequentially(animators);

    return new AnimatorBuilder(set);

  }

  public static AnimatorBuilder playSequentiallyList(List<Animator> animators) {
    // No sorting here: the list order is the play order.
    if (animators.size() == 1) {
      return new AnimatorBuilder(animators.get(0));
    }
    AnimatorSet set = new AnimatorSet();
    set.playSequentially(animators);

    return new AnimatorBuilder(set);

  }

  public static AnimatorBuilder ofHolders(Object object, PropertyValuesHolder... values) {
    return new AnimatorBuilder(ObjectAnimator.ofPropertyValuesHolder(object, values));
  }

  public static AnimatorBuilder ofHolderList(Object object, List<PropertyValuesHolder> values) {
    // Converts the list to an array for the varargs ObjectAnimator factory; all holders animate
    // the one target together.
    PropertyValuesHolder[] array = values.toArray(new PropertyValuesHolder[values.size()]);
    return new AnimatorBuilder(ObjectAnimator.ofPropertyValuesHolder(object, array));
  }

  public static PropertiesBuilder forTarget(Object object) {
    return new PropertiesBuilder(object);
  }

  public static PropertiesBuilder forView(View view) {
    return new PropertiesBuilder(view);
  }

  /**
   * With hideOnEnd true, the resulting animator shows the view on start and sets it GONE when it
   * ends or is cancelled.
   */
  public static PropertiesBuilder forViewWithHide(View view, boolean hideOnEnd) {
    return new PropertiesBuilder(view, hideOnEnd);
  }

  public AnimatorBuilder setTarget(Object target) {
    animator.setTarget(target);
    return this;
  }

  /**
   * The listener makes the view VISIBLE on start and GONE on end or cancel, so the view is shown
   * only while the animation runs.
   */
  public AnimatorBuilder addVisibilityListener(View view) {
    animator.addListener(new VisibilityListener(view));
    return this;
  }

  public AnimatorBuilder addVisibilityListenerIf(View view, boolean condition) {
    if (condition) {
      animator.addListener(new VisibilityListener(view));
    }
    return this;
  }

  public AnimatorBuilder setDuration(long duration) {
    animator.setDuration(duration);
    return this;
  }

  /**
   * Copies the action's timing, skipping non-positive values so the animator keeps its own.
   * Action.repeat counts total plays, so repeat 3 becomes 2 extra runs, and 0 or 1 plays once.
   */
  public AnimatorBuilder apply(Action action) {
    if (action.delay > 0) {
      setStartDelay(action.delay);
    }
    if (action.duration > 0) {
      setDuration(action.duration);
    }
    if (action.repeat > 1) {
      repeat(action.repeat - 1);
    }
    return this;
  }

  public AnimatorBuilder setStartDelay(long delay) {
    animator.setStartDelay(delay);
    return this;
  }

  /**
   * The timer is posted when the animator starts, not now. It cancels the animator only if it is
   * still running; a duration of 0 or less adds nothing.
   */
  public AnimatorBuilder cancelAfter(long duration) {
    if (duration > 0) {
      animator.addListener(new CancelAfterListener(animator, duration));
    }
    return this;
  }

  /**
   * count is the number of extra runs. A set is restarted by a RepeatListener, while a
   * ValueAnimator (including ObjectAnimator) uses its built-in repeat count. Any other Animator
   * type is left unchanged.
   */
  public AnimatorBuilder repeat(int count) {
    if (animator instanceof AnimatorSet) {
      ((AnimatorSet) animator).addListener(new RepeatListener((AnimatorSet) animator, count));
    } else if (animator instanceof ValueAnimator) {
      ((ValueAnimator) animator).setRepeatCount(count);
    }
    return this;
  }

  /**
   * A null callback is ignored.
   */
  public AnimatorBuilder addCallback(EndCallback callback) {
    if (callback != null) {
      animator.addListener(new CallbackListener(callback));
    }
    return this;
  }

  /**
   * Each call attaches another logging listener, so building the same builder twice logs every
   * event twice.
   */
  public Animator build() {
    animator.addListener(new LoggingListener());
    log("create ", animator);
    return animator;
  }

  /**
   * Builds, starts and returns the same animator, so the caller can cancel it later.
   */
  public Animator start() {
    Animator animator = build();
    animator.start();
    return animator;
  }

  /**
   * Logs the class name, hash code, start delay and duration at debug level.
   */
  public static void log(String text, Animator animator) {
    LOG.debug(text + " " + animator.getClass().getSimpleName() + "@" + animator.hashCode() + " delay:" + animator.getStartDelay() + " duration: " + animator.getDuration());
  }

  /**
   * Logs every lifecycle event of the animator it is attached to.
   */
  static class LoggingListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
      log("Watcher.onAnimationStart ", animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      log("Watcher.onAnimationEnd ", animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      log("Watcher.onAnimationCancel ", animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
      log("Watcher.onAnimationRepeat ", animation);
    }
  }

  // Restarts the set after it ends until the remaining count is used up or it gets cancelled.
  static class RepeatListener implements Animator.AnimatorListener {
    /**
     * Restarts still allowed; decremented before each restart.
     */
    int remaining;
    /**
     * Set on cancel and never reset, so once the set is cancelled this listener stops restarting
     * it.
     */
    boolean cancelled;
    AnimatorSet set;

    public RepeatListener(AnimatorSet set, int remaining) {
      this.set = set;
      this.remaining = remaining;
    }

    @Override
    public void onAnimationStart(Animator animation) {
      log("Repeater.onAnimationStart ", animation);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
      log("Repeater.onAnimationEnd ", animation);
      // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a
      // cancelled set from restarting.
      if (cancelled) {
        return;
      }
      // With remaining 2, the first end drops it to 1 and restarts the set, the second drops it to
      // 0 and restarts, and the third end stops: three plays in all.
      if (remaining > 0) {
        remaining--;
        set.start();
      }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      log("Repeater.onAnimationCancel ", animation);
      cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
      log("Repeater.onAnimationRepeat ", animation);
    }
  }

  private static class VisibilityListener implements Animator.AnimatorListener {
    private final View view;

    public VisibilityListener(View view) {
      this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
      log("Repeater.onAnimationStart ", animation);
      view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      log("Repeater.onAnimationEnd ", animation);
      view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      log("Repeater.onAnimationCancel ", animation);
      view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
      log("Repeater.onAnimationRepeat ", animation);
    }
  }

  /**
   * Acts both as the listener and as the Runnable posted to the shared handler. Every start,
   * including restarts by RepeatListener, posts it again.
   */
  static class CancelAfterListener implements Animator.AnimatorListener, Runnable {

    Animator animator;
    long delay;

    public CancelAfterListener(Animator animator, long delay) {
      this.animator = animator;
      this.delay = delay;
    }

    @Override
    public void run() {
      // The cancel is skipped when the animator has already finished.
      if (animator.isRunning()) {
        animator.cancel();
      }
    }

    @Override
    public void onAnimationStart(Animator animation) {
      handler.postDelayed(this, delay);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
  }

  /**
   * Reports each run to the callback once: with cancel true when cancelled, and false when it ends
   * normally.
   */
  private static class CallbackListener implements Animator.AnimatorListener {
    private final EndCallback callback;
    private boolean cancelled;

    public CallbackListener(EndCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
      log("Repeater.onAnimationStart ", animation);
      // Reset on every start, so a run after a cancelled one reports its normal end again.
      cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      log("Repeater.onAnimationEnd ", animation);
      // Skips the end that Android reports right after a cancel, so the callback is not called
      // twice.
      if (cancelled) {
        return;
      }
      callback.onFinished(animation, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      log("Repeater.onAnimationCancel ", animation);
      cancelled = true;
      callback.onFinished(animation, true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
      log("Repeater.onAnimationRepeat ", animation);
    }
  }

  /**
   * cancel is true when the run was cancelled rather than finished.
   */
  public interface EndCallback {
    public void onFinished(Animator animator, boolean cancel);
  }

  /**
   * Each property method appends one holder without checking for duplicates; all holders later
   * animate the target together with the same timing.
   */
  public static class PropertiesBuilder {
    private Object target;
    /**
     * Only the View constructor can set this to true.
     */
    private boolean addVisibility;

    public PropertiesBuilder(View target, boolean addVisibility) {
      this.target = target;
      this.addVisibility = addVisibility;
    }

    public PropertiesBuilder(View target) {
      this(target, false);
    }

    public PropertiesBuilder(Object target) {
      this.target = target;
    }

    List<PropertyValuesHolder> holders = new ArrayList<>();

    public PropertiesBuilder translationX(float from, float to) {
      // The "X" property goes through View.setX, so from and to are absolute positions within the
      // parent, not offsets from the layout position; translationY likewise uses "Y".
      holders.add(PropertyValuesHolder.ofFloat("X", from, to));
      return this;
    }

    public PropertiesBuilder translationY(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("Y", from, to));
      return this;
    }

    public PropertiesBuilder scaleX(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("scaleX", from, to));
      return this;
    }

    public PropertiesBuilder scaleY(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("scaleY", from, to));
      return this;
    }

    public PropertiesBuilder rotationX(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("rotationX", from, to));
      return this;
    }

    public PropertiesBuilder rotationY(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("rotationY", from, to));
      return this;
    }

    public PropertiesBuilder rotation(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("rotation", from, to));
      return this;
    }

    public PropertiesBuilder alpha(float from, float to) {
      holders.add(PropertyValuesHolder.ofFloat("alpha", from, to));
      return this;
    }

    public PropertiesBuilder addHolder(PropertyValuesHolder holder) {
      holders.add(holder);
      return this;
    }

    public Animator buildAnimator() {
      return toAnimatorBuilder().build();
    }

    /**
     * Creates a new ObjectAnimator from the current holders on every call, so two calls give two
     * animators sharing the same holder list.
     */
    public AnimatorBuilder toAnimatorBuilder() {
      Preconditions.checkNotEmpty(holders);
      AnimatorBuilder builder = ofHolderList(target, holders);
      if (addVisibility) {
        // The cast holds because addVisibility can only be true when the View constructor set the
        // target.
        builder.addVisibilityListenerIf((View) target, true);
      }
      return builder;

    }

  }
}
