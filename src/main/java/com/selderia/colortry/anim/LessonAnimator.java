/*
 * Plays a lesson section's animations on top of a cropped portrait. load records the lesson and
 * section, requests the portrait and thumbnail images, and runs each animation's handler in
 * prepare mode. resume starts playback. On first use it goes through schedulePortrait, which waits
 * until resume has been called, nothing is running and no image load is pending, then posts
 * StartTask. StartTask lays out the portrait, renders every animation and starts all queued
 * animators as one set. ResumeTask cancels and replays that set until the animator is paused or
 * the global loop flag is set. Coordinates from the lesson are mapped into a square view of screen
 * width through offsetX, offsetY and boundScale, which layoutPortrait computes, so layout has to
 * run before paths are parsed.
 */
package com.selderia.colortry.anim;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.selderia.colortry.App;
import com.selderia.colortry.anim.a.ActionAnimatorFactory;
import com.selderia.colortry.anim.a.AnimationHandler;
import com.selderia.colortry.anim.a.ArrowHandler;
import com.selderia.colortry.anim.a.ImageHandler;
import com.selderia.colortry.anim.a.SpriteHandler;
import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Cosmetic;
import com.selderia.colortry.beans.Lesson;
import com.selderia.colortry.beans.Section;
import com.selderia.colortry.beans.Sprite;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.view.ArrowView;
import com.selderia.colortry.view.BitmapView;
import com.selderia.colortry.view.PathView;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common2.AppUtils;
import com.selderia.utils.common2.Logger;
import com.selderia.utils.drawing.PathUtils;
import com.selderia.utils.image.ImageViewListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LessonAnimator {

  static final Logger log = Logger.getLogger(LessonAnimator.class);
  /**
   * Animators queued through addAnimator; playAnimators starts all of them together as one set.
   */
  protected final List<Animator> animators;
  /**
   * Bitmaps keyed by URL; putBitmap ignores a null URL or bitmap.
   */
  protected final HashMap<String, Bitmap> bitmapCache;
  /**
   * The set last started by playAnimators; cancelCurrent cancels it and clears this field.
   */
  protected Animator currentAnimator;
  /**
   * Which portrait is shown depends on section.eyeClosed.
   */
  protected Bitmap openEyeBitmap, closedEyeBitmap;
  /**
   * Incremented by loadImage for each request; schedulePortrait starts playback only while this is
   * zero.
   */
  protected int pendingLoads = 0;
  protected Lesson lesson;
  protected Section section;
  protected Handler handler;
  protected WeakReference<Context> contextRef;
  protected ViewGroup container;
  protected BitmapView bitmapView;
  /**
   * prepared: layoutPortrait has run for the current load. running: a start is posted or the set
   * is playing. paused: set by pause, and blocks ResumeTask replays. started: resume has been
   * called, which schedulePortrait requires.
   */
  protected boolean prepared, running, paused, started;
  protected VolleyLoader loader;
  protected ImageView faceView;
  /**
   * Handler for animations that are not sprites.
   */
  protected AnimationHandler plainAnimator;
  /**
   * Handler for sprites of type 4.
   */
  protected AnimationHandler sprite4Animator;

  /**
   * Handler for sprites of type 2 and 3.
   */
  protected AnimationHandler sprite23Animator;
  protected ActionAnimatorFactory animatorFactory;
  /**
   * faceScale is the portrait's face width over the lesson's standard width; boundScale is screen
   * pixels per source pixel of the crop. Both stay 1 until layoutPortrait runs.
   */
  private float faceScale, boundScale;
  /**
   * The source coordinate that maps to the view's top-left corner.
   */
  private float offsetX, offsetY;
  private RectF portraitBound;
  /**
   * Largest delay and largest duration among queued actions, used to time the replay.
   */
  private long maxDelay, maxDuration;
  private int screenWidth;

  public LessonAnimator(Context context, ViewGroup container, BitmapView bitmapView, ImageView faceView) {
    // Bound to the Looper of the thread that constructs this object; StartTask and ResumeTask run
    // there.
    this.handler = new Handler();

    this.plainAnimator = new ImageHandler();
    this.sprite4Animator = new ArrowHandler();
    this.sprite23Animator = new SpriteHandler();
    this.bitmapCache = new HashMap<>();
    this.animators = new ArrayList<>();
    this.faceScale = this.boundScale = 1;
    this.offsetX = this.offsetY = 0;
    this.portraitBound = null;
    this.maxDelay = this.maxDuration = 0;
    this.animatorFactory = new ActionAnimatorFactory();
    this.contextRef = new WeakReference<>(context);
    this.container = container;
    this.bitmapView = bitmapView;
    this.faceView = faceView;
    // Read once; the view is treated as a square of this width.
    this.screenWidth = AppUtils.getScreenSize(context).x;
  }

  /**
   * Uses one loader per lesson id. prepared is reset so layoutPortrait recomputes the crop for
   * this section. Animations are only prepared here; rendering waits for StartTask.
   */
  public void load(Lesson lesson, Section section) {
    this.lesson = lesson;
    this.section = section;
    this.loader = App.getInstance().getLoader(lesson.Id);
    this.prepared = false;
    loadPortraitImages(lesson.portrait);
    loadThumb(section);
    for (Animation animation : CollectionUtils.emptyListIfNull(section.animations)) {
      playAnimation(animation, true);
    }

  }

  private void loadThumb(Section section) {
    // The thumbnail is loaded only when there is a faceView and the section has a cosmetic thumb.
    if (faceView != null) {
      Cosmetic cos = section.cosmetic;
      if (cos != null) {
        if (cos.thumb != null) {
          loadImage(cos.thumb.image, new ImageViewListener(faceView));

        }
      }
    }
  }

  public void pause() {
    // Removes every pending StartTask and ResumeTask before cancelling, so no replay fires while
    // paused.
    handler.removeCallbacksAndMessages(null);
    cancelCurrent();
    running = false;
    paused = true;
  }

  private void cancelCurrent() {
    if (currentAnimator != null) {
      currentAnimator.cancel();
      currentAnimator = null;
      running = false;
    }
  }

  /**
   * Three cases when nothing is running. An existing current animator is restarted. Otherwise
   * queued animators are replayed, which is the case after pause because cancelCurrent cleared the
   * current animator. With nothing queued, the first run is scheduled.
   */
  public void resume() {
    paused = false;
    started = true;
    if (!running) {
      if (currentAnimator != null) {
        currentAnimator.start();
      } else if (!animators.isEmpty()) {
        playAnimators();
      } else {
        schedulePortrait();
      }
    }
  }

  final void schedulePortrait() {
    if (!running && started && pendingLoads == 0) {
      // Setting running before posting keeps a second StartTask from being posted while one is
      // queued.
      running = true;
      handler.post(new StartTask(this));
    }
  }

  protected void playAnimators() {
    // running is set even when nothing is queued, so schedulePortrait will not post another start.
    running = true;
    if (!CollectionUtils.isEmpty(animators)) {
      // playTogetherList sorts the animators list in place by start delay.
      currentAnimator = AnimatorBuilder.playTogetherList(animators).start();
      WeakReference<LessonAnimator> ref = new WeakReference<>(this);
      // replays the whole set once the longest animation has finished
      handler.postDelayed(new ResumeTask(this), maxDelay + maxDuration + 2000L);
    }
  }

  /**
   * An open-eye section requests portrait[0] and a closed-eye one requests portrait[1], each with
   * its own listener. Nothing is requested when the matching bitmap is already held.
   */
  private void loadPortraitImages(String[] portrait) {
    Bitmap faceBitmap = section.eyeClosed ? closedEyeBitmap : openEyeBitmap;
    if (faceBitmap == null) {
      WeakReference<LessonAnimator> ref = new WeakReference<>(this);
      if (!section.eyeClosed) {
        loadImage(portrait[0], new FirstBitmapListener(this, ref));
      } else {
        loadImage(portrait[1], new SecondBitmapListener(this, ref));
      }
    }
  }

  /**
   * preparing chooses between the handler's prepare and render. Sprites of types other than 2, 3
   * and 4, sprites with a null sprite, and null animations are ignored.
   */
  public void playAnimation(Animation animation, boolean preparing) {
    if (animation != null) {
      if (!animation.isSprite) {
        if (preparing) {
          plainAnimator.prepare(this, animation);
        } else {
          plainAnimator.render(this, animation);
        }
      } else if (animation.sprite != null) {

        switch (animation.sprite.type) {
          case 4:
            if (preparing) {
              sprite4Animator.prepare(this, animation);
            } else {
              sprite4Animator.render(this, animation);
            }

            break;
          case 2:
          case 3:
            if (preparing) {
              sprite23Animator.prepare(this, animation);
            } else {
              sprite23Animator.render(this, animation);

            }

            break;
        }
      }

    }
  }

  final void layoutPortrait() {
    Bitmap bitmap = section.eyeClosed ? closedEyeBitmap : openEyeBitmap;
    // The width index matches the bitmap choice: 0 for open eyes, 1 for closed.
    float faceWidth = section.eyeClosed ? lesson.portraitWidth[1] : lesson.portraitWidth[0];
    // Runs at most once per load, and only after the matching bitmap exists.
    if (bitmap != null && !prepared) {
      prepared = true;
      log.debug("raw width: " + bitmap.getWidth());
      log.debug("raw height: " + bitmap.getHeight());

      log.debug("viewWidth: " + screenWidth);
      log.debug("faceWidth: " + faceWidth);

      int rawWidth = bitmap.getWidth();
      int rawHeight = bitmap.getHeight();

      // Without a parsable bound, the whole bitmap is used.
      RectF bound = portraitBound = PathUtils.parseRect(section.bound);

      Rect srcBound;
      if (portraitBound != null) {

        // The offsets keep the unclamped bound origin, while the crop below is clamped to the
        // bitmap edges.
        offsetX = bound.left;
        offsetY = bound.top;
        srcBound = new Rect(Math.max(Math.round(bound.left), 0),
                Math.max(Math.round(bound.top), 0),
                Math.min(Math.round(bound.right), rawWidth),
                Math.min(Math.round(bound.bottom), rawHeight)
        );
      } else {
        srcBound = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      }

      log.debug("srcBound: " + srcBound);

      // Fits the longer side of the crop to the screen width. For example, an 800x600 crop on a
      // 1080-pixel screen gives 1.35.
      boundScale = (float) screenWidth / (float) Math.max(srcBound.width(), srcBound.height());
      // The standard width is cast to float so the division is not integer division.
      faceScale = faceWidth / (float) lesson.standerWidth;

      Bitmap srcBitmap = Bitmap.createBitmap(bitmap, srcBound.left, srcBound.top, srcBound.width(), srcBound.height());

      // Setup bitmap view
      float maxSide = (float) Math.max(srcBound.width(), srcBound.height());

      float scaleX = (float) screenWidth / maxSide;
      float scaleY = (float) screenWidth / maxSide;
      float imageWidth = (float) srcBound.width() * scaleX;
      float imageHeight = (float) srcBound.height() * scaleY;

      // Centres the image in the square. Continuing the example, the image is 1080x810, so left is
      // 0 and top is round(270 / 2) = 135.
      int left = Math.round(((float) screenWidth - imageWidth) / 2);
      int top = Math.round(((float) screenWidth - imageHeight) / 2);

      // Moves the offsets back by the margin in source units, 135 / 1.35 = 100. Parsed points then
      // land on the centred image rather than at the view's edge.
      offsetX -= (left / scaleX);
      offsetY -= (top / scaleY);
      log.debug("imageWidth:" + imageWidth + "/imageHeight:" + imageHeight);
      Rect dstBound = new Rect(left, top, Math.round(imageWidth) + left, Math.round(imageHeight) + top);

      log.debug("dstBound: " + dstBound);

      bitmapView.setBitmapRegion(srcBitmap, null, dstBound);
      // The view is a square of screen width whatever the crop's shape.
      bitmapView.setSize(screenWidth, screenWidth);
    }
  }

  public void addBitmap(Bitmap bitmap, Action action, float left, float top) {
    Context context = contextRef.get();
    if (context != null) {
      BitmapView bitmapView = new BitmapView(context);

      // The bitmap is scaled by both factors, but the offsets passed below are scaled by faceScale
      // only.
      float scale = boundScale * faceScale;

      bitmapView.setBitmapScaled(bitmap, scale);

      addToContainer(bitmapView);

      Animator animator = animatorFactory.createAnimatorWithOffset(this, bitmapView, action, left * faceScale, top * faceScale);

      addAnimator(animator, action);

    }
  }

  /**
   * Nothing is added when the context is gone or the path has fewer than two points. Type 2 uses a
   * midpoint quadratic path; other types use a quadratic path that honours sprite.closed.
   */
  public void addPath(Sprite sprite, Action action) {
    Context context = contextRef.get();
    if (context != null) {


      List<PointF> points = parsePath(sprite.path, 0, 0);
      if (CollectionUtils.size(points) > 1) {
        Path path;
        if (sprite.type == 2) {
          path = PathUtils.midpointQuadPath(points);
        } else {
          path = PathUtils.quadraticPath(points, sprite.closed);
        }
        Rect bounds = PathUtils.getPathBounds(path, sprite.stroke);

        PathView pathView = new PathView(context);
        pathView.setPath(path, bounds);
        Paint paint = pathView.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // Four times the sprite's stroke, not scaled by boundScale or faceScale.
        paint.setStrokeWidth(sprite.stroke * 4);
        // adds the full alpha byte to the sprite's RGB color
        paint.setColor(sprite.color + 0xFF000000);

        PointF point = PathUtils.parsePoint(sprite.dotted);
        if (point != null) {
          // DashPathEffect reads the intervals as on then off, so the dotted point's x is the dash
          // length and y is the gap.
          paint.setPathEffect(new DashPathEffect(new float[]{point.x, point.y}, 0));
        }
        addToContainer(pathView);

        Animator animator = animatorFactory.createAnimator(this, pathView, action);
        addAnimator(animator, action);

      }

    }
  }

  /**
   * Returns null when the context is gone or the path has fewer than two points. The arrow starts
   * hidden and is only added to the container here, not animated. Its length and stroke are scaled
   * by both factors.
   */
  public ArrowView addArrow(Sprite sprite) {
    Context context = contextRef.get();
    if (context != null) {
      log.info("newArrowView " + sprite.path);
      List<PointF> points = parsePath(sprite.path, 0, 0);
      if (CollectionUtils.size(points) > 1) {


        Path path = PathUtils.quadraticPath(points, sprite.closed);
        Rect bounds = PathUtils.getPathBounds(path, sprite.stroke * 10);
        ArrowView arrow = new ArrowView(context);
        arrow.setVisibility(View.GONE);
        arrow.setArrowPath(path, sprite.length * boundScale * faceScale,
                sprite.stroke * boundScale * faceScale,
                sprite.color + 0xFF000000);
        arrow.setSize(bounds.width(), bounds.height());
        // The view is sized to the path bounds and placed at their top-left corner.
        arrow.setX(bounds.left);
        arrow.setY(bounds.top);
        addToContainer(arrow);

        return arrow;


      }
    }
    return null;

  }

  /**
   * Views start GONE and are stacked above every existing child.
   */
  private void addToContainer(View view) {
    view.setVisibility(View.GONE);
    container.addView(view);
    container.bringChildToFront(view);
  }

  /**
   * Maps each source point as (x - offsetX + deltaX) * boundScale. With the layout example,
   * offsetY is top - 100, so a point at the bound's top lands at (100) * 1.35 = 135, the top edge
   * of the centred image. Returns null when nothing parses.
   */
  public List<PointF> parsePath(String pathString, float deltaX, float deltaY) {
    log.debug("offset: " + deltaX + "," + deltaY);
    log.debug("boundViewRatio: " + boundScale);

    List<PointF> points = PathUtils.parsePoints(pathString);

    if (!CollectionUtils.isEmpty(points)) {
      List<PointF> output = new ArrayList<>(points.size());
      for (PointF src : points) {
        output.add(new PointF(
                (src.x - offsetX + deltaX) * boundScale,
                (src.y - offsetY + deltaY) * boundScale));
      }
      return output;
    }
    return null;
  }

  /**
   * Always builds a quadratic path, whatever the sprite type.
   */
  public Path buildPath(String pathString, boolean closed, float deltaX, float deltaY) {

    return PathUtils.quadraticPath(parsePath(pathString, deltaX, deltaY), closed);
  }

  public void loadImage(String url, ImageLoader.ImageListener listener) {
    // Counted before the request is made, and the caller's listener is wrapped with a weak
    // reference to this animator.
    pendingLoads++;
    WeakReference<LessonAnimator> reference = new WeakReference<>(this);
    loader.loadImage(url, new ChainedBitmapListener(this, reference, listener));
  }


  public Bitmap getBitmap(String url) {
    return bitmapCache.get(url);
  }


  protected void putBitmap(String url, Bitmap bitmap) {
    if (bitmap != null && url != null) {
      bitmapCache.put(url, bitmap);
    }
  }

  /**
   * Delay and duration maxima are tracked separately and may come from different actions. For
   * example, a 500 ms delay on one action and a 1500 ms duration on another give a replay after
   * 500 + 1500 + 2000 = 4000 ms.
   */
  public void addAnimator(Animator animator, Action action) {
    AnimatorBuilder.log("addAnimator", animator);
    animators.add(animator);
    maxDelay = Math.max(action.delay, maxDelay);
    maxDuration = Math.max(action.duration, maxDuration);
  }

  /**
   * Holds a weak reference, so a posted task does not keep the animator alive. Layout runs first
   * so that the offsets and scales are set before rendering parses paths; then the queued
   * animators are played.
   */
  static class StartTask implements Runnable {

    private WeakReference<LessonAnimator> ownerRef;

    public StartTask(LessonAnimator owner) {
      this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void run() {
      LessonAnimator owner = ownerRef.get();
      if (owner != null) {
        owner.layoutPortrait();
        for (Animation animation : CollectionUtils.emptyListIfNull(owner.section.animations)) {
          owner.playAnimation(animation, false);
        }
        owner.playAnimators();
      }
    }
  }

  /**
   * Replays only while the animator is not paused, still running and the global loop flag is off.
   * playAnimators posts the next ResumeTask, which keeps the loop going.
   */
  static class ResumeTask implements Runnable {

    private WeakReference<LessonAnimator> ownerRef;

    public ResumeTask(LessonAnimator owner) {
      this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void run() {
      LessonAnimator owner = ownerRef.get();
      if (owner != null) {
        if (!owner.paused && owner.running && !ColorTryConstants.animationLoopStopped) {
          owner.cancelCurrent();
          owner.playAnimators();
        }
      }
    }
  }
}
