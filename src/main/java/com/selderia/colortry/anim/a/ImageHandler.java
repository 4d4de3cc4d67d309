/*
 * Shows a bitmap for an animation's applicator, either the one given or a builtin one looked up by
 * applicatorType. prepare asks the target to load the image, and render only fetches it with
 * getBitmap, adding it with its anchor and the animation's action when found.
 */
package com.selderia.colortry.anim.a;

import android.graphics.Bitmap;

import com.selderia.colortry.anim.LessonAnimator;
import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Applicator;

public class ImageHandler implements AnimationHandler {

    @Override
    public void prepare(LessonAnimator target, Animation animation) {
        if (animation.applicator == null) {
            // know only applicatorType
            final Applicator defaultApplicator = Applicator.builtin(animation.applicatorType);
            if (defaultApplicator != null) {
                target.loadImage(defaultApplicator.image, null);
            }
        } else if (animation.applicator.image != null) {
            target.loadImage(animation.applicator.image, null);
        }
    }

    @Override
    public void render(LessonAnimator target, Animation animation) {
        float anchorX = 0.0f, anchorY = 0.0f;
        Bitmap bitmap = null;
        if (animation.applicator == null) {
            // know only applicatorType
            final Applicator defaultApplicator = Applicator.builtin(animation.applicatorType);
            if (defaultApplicator != null) {
                bitmap = target.getBitmap(defaultApplicator.image);
                if (bitmap != null) {
                    // Anchors are fractions of the bitmap's size turned into pixels, so a 200 by
                    // 100 bitmap with anchor (0.5, 1.0) gives (100, 100).
                    anchorX = bitmap.getWidth() * defaultApplicator.anchorX;
                    anchorY = bitmap.getHeight() * defaultApplicator.anchorY;
                }
            }
        } else if (animation.applicator.image == null) {
            // nothing
        } else {
            bitmap = target.getBitmap(animation.applicator.image);
            if (bitmap != null) {
                anchorX = bitmap.getWidth() * animation.applicator.anchorX;
                anchorY = bitmap.getHeight() * animation.applicator.anchorY;
            }
        }
        // If the bitmap is not available at this point, nothing is added for this animation.
        if (bitmap != null) {
            target.addBitmap(bitmap, animation.action, anchorX, anchorY);
        }
    }
}
