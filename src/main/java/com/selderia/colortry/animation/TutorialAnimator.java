/*
 * Drives a makeup tutorial animation over a cropped portrait. setup records the tutorial and bag,
 * starts the portrait load and runs each animation's prepare pass; image loads raise pendingLoads
 * and their listeners lower it. Once start has been called and no load is pending, tryLayout posts
 * a StartTask. That task lays out the portrait, runs each animation's apply pass so handlers add
 * hidden views and animators, then plays them together. A RestartTask replays the set until pause
 * or the global loop flag stops it.
 */
package com.selderia.colortry.animation;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.selderia.colortry.App;
import com.selderia.colortry.anim.AnimatorBuilder;
import com.selderia.colortry.anim.VolleyLoader;
import com.selderia.colortry.animation.dispatch.AnimationHandler;
import com.selderia.colortry.animation.dispatch.AnimatorFactory;
import com.selderia.colortry.animation.dispatch.ArrowAnimationHandler;
import com.selderia.colortry.animation.dispatch.ImageAnimationHandler;
import com.selderia.colortry.animation.dispatch.SpriteAnimationHandler;
import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Sprite;
import com.selderia.colortry.beans.action.Action;
import com.selderia.colortry.beans.makeupBag.MakeupBagsMethodsEntry;
import com.selderia.colortry.beans.makeupBag.TutorialInfoEntry;
import com.selderia.colortry.util.ColorTryConstants;
import com.selderia.colortry.view.ArrowView;
import com.selderia.colortry.view.BitmapView;
import com.selderia.colortry.view.PathView;
import com.selderia.utils.common.CollectionUtils;
import com.selderia.utils.common2.AppUtils;
import com.selderia.utils.common2.Logger;
import com.selderia.utils.drawing.PathUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TutorialAnimator {

    static final Logger log = Logger.getLogger(TutorialAnimator.class);
    /**
     * Loaded bitmaps keyed by request URL, filled through ImageLoadListener and read through
     * getBitmap.
     */
    protected final HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    /**
     * Animators gathered by addAnimator during the apply pass and played as one set by
     * playAnimators.
     */
    protected final List<Animator> animators = new ArrayList<Animator>();
    protected WeakReference<Context> contextRef;
    protected VolleyLoader animationController;
    protected ViewGroup container;
    protected BitmapView bitmapView;
    protected ImageView imageView;
    /**
     * started is set by start and stopped by pause; running is set when a start is posted or the
     * set is played, and cleared by cancelAnimator and pause.
     */
    protected boolean started;
    protected boolean running;
    protected boolean stopped;
    protected Animator animator;
    protected Handler handler = new Handler();
    protected TutorialInfoEntry tutorialInfo;
    protected MakeupBagsMethodsEntry makeupBag;
    /**
     * Loads issued by loadImage that have not yet delivered a bitmap or an error; layout waits
     * until this is zero.
     */
    protected int pendingLoads = 0;
    /**
     * Limits placeBitmap to one layout per setup.
     */
    protected boolean layoutDone;
    protected Bitmap normalBitmap;
    protected Bitmap eyeClosedBitmap;
    protected AnimationHandler defaultHandler = new ImageAnimationHandler();
    protected AnimationHandler arrowHandler = new ArrowAnimationHandler();
    protected AnimationHandler spriteHandler = new SpriteAnimationHandler();
    protected AnimatorFactory spriteFactory = new AnimatorFactory();
    /**
     * The two scales and the offsets below are computed by placeBitmap and used by scalePoints,
     * addBitmap and createArrow to map source coordinates into the view. Until then they stay at 1
     * and 0.
     */
    private float faceScale = 1;
    private float viewScale = 1;
    private float offsetX = 0;
    private float offsetY = 0;
    private RectF srcBound = null;
    /**
     * The largest delay and the largest duration seen by addAnimator, tracked separately to time
     * the replay.
     */
    private long startDelay = 0;
    private long maxDuration = 0;
    private int viewWidth;

    public TutorialAnimator(Context context, ViewGroup container, BitmapView bitmapView, ImageView imageView) {
        this.contextRef = new WeakReference<>(context);
        this.container = container;
        this.bitmapView = bitmapView;
        this.imageView = imageView;
        // The portrait view is a square whose side is the screen width read here.
        this.viewWidth = AppUtils.getScreenSize(context).x;
    }

    public void setup(TutorialInfoEntry tutorial, MakeupBagsMethodsEntry bag) {
        this.tutorialInfo = tutorial;
        // makeupBag must be set before loadImages, which reads its eyeClosed flag.
        this.makeupBag = bag;

        String tutorialId = "";

        if (tutorial.tutorial != null) {
            tutorialId = tutorial.tutorial.Id;
        }

        this.animationController = App.getInstance().getLoader(tutorialId);

        // Lets placeBitmap lay out again for the new bag.
        layoutDone = false;
        loadImages(tutorial.portrait);

        // This is the prepare pass only; the apply pass runs later from StartTask, once the loads
        // are done.
        for (Animation animation : CollectionUtils.emptyListIfNull(bag.animations)) {
            playAnimation(animation, true);
        }
    }

    public void pause() {
        // A null token removes every pending StartTask and RestartTask. The animators list is
        // kept, so a later start replays it without building the views again.
        handler.removeCallbacksAndMessages(null);
        cancelAnimator();
        running = false;
        stopped = true;
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            running = false;
        }
    }

    public void start() {
        stopped = false;
        started = true;
        // After a pause the animator is null but the list is full, so start goes straight to
        // playAnimators. On the first start the list is still empty, so layout is requested
        // instead.
        if (!running) {
            if (animator != null) {
                animator.start();
            } else if (!animators.isEmpty()) {
                playAnimators();
            } else {
                tryLayout();
            }
        }

    }


    static class RestartTask implements Runnable {
        private WeakReference<TutorialAnimator> ref;

        public RestartTask(TutorialAnimator animator) {
            ref = new WeakReference<>(animator);
        }

        @Override
        public void run() {
            TutorialAnimator animator = ref.get();
            // Replays only while the animator is alive, not paused and still running. When the
            // global flag stops the loop, no new RestartTask is posted and the replays end.
            if (animator != null && !animator.stopped && animator.running) {
                if(!ColorTryConstants.animationLoopStopped){
                    animator.cancelAnimator();
                    animator.playAnimators();
                }
            }
        }
    }

    static class StartTask implements Runnable {
        private WeakReference<TutorialAnimator> ref;

        public StartTask(TutorialAnimator animator) {
            ref = new WeakReference<>(animator);
        }

        @Override
        public void run() {
            TutorialAnimator animator = ref.get();
            if (animator != null) {
                // placeBitmap must run first, because the apply pass maps sprite points with the
                // scales and offsets it computes.
                animator.placeBitmap();
                for (Animation animation : CollectionUtils.emptyListIfNull(animator.makeupBag.animations)) {
                    animator.playAnimation(animation, false);
                }
                animator.playAnimators();
            }
        }
    }

    final void tryLayout() {
        // Called from start and after every finished load, so whichever comes last posts the
        // StartTask; setting running here blocks a second post.
        if (!running && started && pendingLoads == 0) {
            running = true;
            handler.post(new StartTask(this));
        }
    }

    protected void playAnimators() {
        // running is set even for an empty list, which keeps tryLayout from posting another
        // StartTask.
        running = true;
        if (!CollectionUtils.isEmpty(animators)) {
            // With a largest delay of 1000 ms and a largest duration of 3000 ms, the replay comes
            // 1000 + 3000 + 2000 = 6000 ms later, even when those two values come from different
            // actions.
            animator = AnimatorBuilder.playTogetherList(animators).start();
            WeakReference<TutorialAnimator> weak = new WeakReference<>(this);
            // replay the whole set once every animator has had time to finish
            handler.postDelayed(new RestartTask(this), startDelay + maxDuration + 2000);
        }
    }


    private void loadImages(String[] srcs) {
        // Portrait index 0 is the normal face and index 1 the eye-closed face. Nothing is loaded
        // when the matching bitmap is already held.
        Bitmap bitmap = makeupBag.eyeClosed ? eyeClosedBitmap : normalBitmap;
        if (bitmap == null) {
            WeakReference<TutorialAnimator> ref = new WeakReference<>(this);
            if (!makeupBag.eyeClosed) {
                loadImage(srcs[0], new NormalImageListener(TutorialAnimator.this, ref));
            } else {
                loadImage(srcs[1], new EyeClosedImageListener(TutorialAnimator.this, ref));
            }
        }
    }

    public void playAnimation(Animation animation, boolean prepare) {
        // Non-sprite animations go to the image handler, sprite types 2 and 3 to the sprite
        // handler and type 4 to the arrow handler. Other types and a missing sprite are ignored.
        // prepare selects the handler's prepare pass instead of apply.
        if (animation == null) return;
        if (!animation.isSprite) {
            if (prepare) {
                defaultHandler.prepare(this, animation);
            } else {
                defaultHandler.apply(this, animation);
            }
        } else if (animation.sprite != null) {
            switch (animation.sprite.type) {
                case 2:
                case 3:
                    if (prepare) {
                        spriteHandler.prepare(this, animation);
                    } else {
                        spriteHandler.apply(this, animation);
                    }
                    break;
                case 4:
                    if (prepare) {
                        arrowHandler.prepare(this, animation);
                    } else {
                        arrowHandler.apply(this, animation);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    final void placeBitmap() {
        Bitmap rawBitmap = makeupBag.eyeClosed ? eyeClosedBitmap : normalBitmap;
        float faceWidth = makeupBag.eyeClosed ? tutorialInfo.portraitWidth[1] : tutorialInfo.portraitWidth[0];

        // Without a bitmap the scales keep their defaults. After one layout, later calls return
        // here, which lets both StartTask and the image listeners call this method.
        if (rawBitmap == null || layoutDone) return;
        layoutDone = true;

        log.debug("raw width: " + rawBitmap.getWidth());
        log.debug("raw height: " + rawBitmap.getHeight());
        log.debug("viewWidth: " + viewWidth);
        log.debug("faceWidth: " + faceWidth);

        int rawWidth = rawBitmap.getWidth();
        int rawHeight = rawBitmap.getHeight();

        // The bag's bound selects the face region in source pixels; without it the whole bitmap is
        // used.
        srcBound = PathUtils.parseRect(makeupBag.bound);

        Rect srcRect;
        if (srcBound != null) {
            offsetX = srcBound.left;
            offsetY = srcBound.top;
            // The crop is clamped to the bitmap, while the offsets keep the bound's own left and
            // top.
            srcRect = new Rect(Math.max(Math.round(srcBound.left), 0), Math.max(Math.round(srcBound.top), 0), Math.min(Math.round(srcBound.right), rawWidth),
                    Math.min(Math.round(srcBound.bottom), rawHeight));
        } else {
            srcRect = new Rect(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight());
        }
        log.debug("srcBound: " + srcRect);

        // The longer side of the crop fills the view width. For example, a 600 x 400 crop in a
        // 1080 view gives a scale of 1.8.
        viewScale = viewWidth * 1f / Math.max(srcRect.width(), srcRect.height());

        // The ratio of this portrait's face width to the standard width, e.g. 300 / 400 = 0.75; it
        // sizes sprites made for the standard face.
        faceScale = faceWidth * 1f / tutorialInfo.standerWidth;

        Bitmap bitmap = Bitmap.createBitmap(rawBitmap, srcRect.left, srcRect.top, srcRect.width(), srcRect.height());

        float suitSize = Math.max(srcRect.width(), srcRect.height());
        float imageScaleX = viewWidth * 1f / suitSize;
        float imageScaleY = viewWidth * 1f / suitSize;

        float imageWidth = srcRect.width() * imageScaleX;
        float imageHeight = srcRect.height() * imageScaleY;

        // Centers the scaled crop in the square. Continuing the example, the image is 1080 x 720,
        // so imageX is 0 and imageY is 180.
        int imageX = Math.round((viewWidth - imageWidth) / 2);
        int imageY = Math.round((viewWidth - imageHeight) / 2);

        // Moves the offsets by the centering margin in source units, 180 / 1.8 = 100. A source
        // point at the crop's top then maps to (top - (top - 100)) * 1.8 = 180, the image's top
        // edge.
        offsetX -= imageX / imageScaleX;
        offsetY -= imageY / imageScaleY;
        log.debug("imageWidth:" + imageWidth + "/imageHeight:" + imageHeight);
        Rect dstRect = new Rect(imageX, imageY, imageX + Math.round(imageWidth), imageY + Math.round(imageHeight));
        log.debug("dstBound: " + dstRect);

        bitmapView.setBitmapRegion(bitmap, null, dstRect);
        bitmapView.setSize(viewWidth, viewWidth);
    }

    public void addBitmap(Bitmap bitmap, Action action, float dx, float dy) {
        Context context = contextRef.get();
        // Nothing is added once the context has been released.
        if (context == null) return;
        BitmapView view = new BitmapView(context);
        // The bitmap is scaled by both view and face scale, while dx and dy are scaled by
        // faceScale only before they reach the offset animator.
        view.setBitmapScaled(bitmap, viewScale * faceScale);

        addHidden(view);
        addAnimator(spriteFactory.createOffsetAnimator(this, view, action, dx * faceScale, dy * faceScale), action);
    }

    public void addPath(Sprite sprite, Action action) {
        Context context = contextRef.get();
        if (context == null) return;
        List<PointF> points = scalePoints(sprite.path, 0, 0);
        // A path needs at least two points; with fewer, nothing is added.
        if (CollectionUtils.size(points) > 1) {
            Path path;
            // Type 2 uses the midpoint curve; other types use the quadratic path, which can close
            // the shape.
            if (sprite.type == 2) {
                path = PathUtils.midpointQuadPath(points);
            } else {
                path = PathUtils.quadraticPath(points, sprite.closed);
            }
            Rect bounds = PathUtils.getPathBounds(path, sprite.stroke);
            // view
            PathView view = new PathView(context);
            view.setPath(path, bounds);
            Paint paint = view.getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(sprite.stroke * 4);
            // Adding 0xff000000 gives an RGB value full alpha, e.g. 0x00ff8800 becomes 0xffff8800.
            paint.setColor(sprite.color + 0xff000000);
            // The dotted value supplies the dash length and the gap as the two DashPathEffect
            // intervals; without it the line is solid.
            PointF intervals = PathUtils.parsePoint(sprite.dotted);
            if (intervals != null) {
                PathEffect dash = new DashPathEffect(new float[]{
                        intervals.x, intervals.y}, 0);
                paint.setPathEffect(dash);
            }

            // animation
            addHidden(view);
            addAnimator(spriteFactory.createAnimator(this, view, action), action);
        }
    }

    public ArrowView createArrow(Sprite sprite) {
        Context context = contextRef.get();
        // Returns null when the context is gone or the path has fewer than two points, so callers
        // must handle null.
        if (context == null) return null;
        log.info("newArrowView " + sprite.path);
        List<PointF> points = scalePoints(sprite.path, 0, 0);
        if (CollectionUtils.size(points) > 1) {
            Path path = PathUtils.quadraticPath(points, sprite.closed);
            // The bounds are padded by ten times the stroke rather than by one stroke as in
            // addPath.
            Rect bounds = PathUtils.getPathBounds(path, sprite.stroke * 10);
            ArrowView view = new ArrowView(context);
            view.setVisibility(View.GONE);
            // Arrow length and stroke are scaled like bitmaps, by view scale times face scale.
            view.setArrowPath(path, sprite.length * viewScale * faceScale,
                    sprite.stroke * viewScale * faceScale, sprite.color + 0xff000000);
            view.setSize(bounds.width(), bounds.height());
            view.setX(bounds.left);
            view.setY(bounds.top);

            // Only the hidden view is added here; no animator is registered.
            addHidden(view);
            return view;
        }
        return null;
    }

    private void addHidden(View view) {
        // Views start hidden and are raised above the portrait and above sprites added earlier.
        view.setVisibility(View.GONE);
        container.addView(view);
        container.bringChildToFront(view);
    }

    public List<PointF> scalePoints(String pathString, float shiftX, float shiftY) {
        log.debug("offset: " + shiftX + "," + shiftY);
        log.debug("boundViewRatio: " + viewScale);
        List<PointF> list = PathUtils.parsePoints(pathString);
        if (!CollectionUtils.isEmpty(list)) {
            List<PointF> newList = new ArrayList<>(list.size());
            for (PointF p : list) {
                // The shift is added in source units before scaling. Example: with offsets 100 and
                // -50 and a scale of 1.8, the point (400, 300) maps to (540, 630).
                newList.add(new PointF((p.x - offsetX + shiftX) * viewScale, (p.y - offsetY + shiftY) * viewScale));
            }
            return newList;
        } else {
            // Empty or unparsable input gives null rather than an empty list.
            return null;
        }
    }

    public Path buildPath(String pathString, boolean closed, float dx, float dy) {
        // dx and dy move the points in source units. Unlike addPath, this always uses the
        // quadratic curve.
        List<PointF> list = scalePoints(pathString, dx, dy);
        return PathUtils.quadraticPath(list, closed);
    }

    public void loadImage(String url, ImageLoader.ImageListener listener) {
        // The load is counted before the request, so a reply delivered during the call cannot push
        // the count below zero or trigger layout early. The caller's listener may be null.
        pendingLoads++;
        WeakReference<TutorialAnimator> ref = new WeakReference<>(this);
        animationController.loadImage(url, new ImageLoadListener(TutorialAnimator.this, ref, listener));
    }

    public Bitmap getBitmap(String url) {
        // Null until the load for that URL has delivered a bitmap.
        return bitmapCache.get(url);
    }

    protected void cacheBitmap(String url, Bitmap bitmap) {
        // A null URL or bitmap is skipped; a repeated URL replaces the earlier bitmap.
        if (bitmap != null && url != null) {
            bitmapCache.put(url, bitmap);
        }
    }

    public void addAnimator(Animator animator, Action action) {
        AnimatorBuilder.log("addAnimator", animator);
        animators.add(animator);
        // Delay and duration are maxed independently, so the replay wait can exceed any single
        // action's delay plus duration.
        startDelay = Math.max(action.delay, startDelay);
        maxDuration = Math.max(action.duration, maxDuration);
    }

}
