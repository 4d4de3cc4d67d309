/*
 * Shows a bitmap, either a built-in applicator chosen by type or the animation's own applicator,
 * that follows the animation's action. prepare starts loading the image early so that apply can
 * read it from the controller by the same key.
 */
package com.selderia.colortry.animation.dispatch;

import android.graphics.Bitmap;

import com.selderia.colortry.animation.TutorialAnimator;
import com.selderia.colortry.beans.Animation;
import com.selderia.colortry.beans.Applicator;

public class ImageAnimationHandler implements AnimationHandler {
    @Override
    public void prepare(TutorialAnimator controller, Animation animation) {

        //预加载图片
        if (animation.applicator == null) {
            Applicator builtin = Applicator.builtin(animation.applicatorType);
            if (builtin != null) {
                // No callback is passed: the image only needs to be loaded before apply asks for
                // it.
                controller.loadImage(builtin.image, null);
            }
        } else {
            if (animation.applicator.image != null) {
                controller.loadImage(animation.applicator.image, null);
            }
        }
    }

    @Override
    public void apply(TutorialAnimator controller, Animation animation) {

        Bitmap bitmap = null;
        float anchorX = 0;
        float anchorY = 0;
        if (animation.applicator == null) {
            Applicator builtin = Applicator.builtin(animation.applicatorType);
            if (builtin != null) {
                bitmap = controller.getBitmap(builtin.image);
                // The anchor is a fraction turned into pixels: an anchorX of 0.5 on a
                // 64-pixel-wide bitmap gives 32.
                anchorX = bitmap == null ? 0 : builtin.anchorX * bitmap.getWidth();
                anchorY = bitmap == null ? 0 : builtin.anchorY * bitmap.getHeight();
            }
        } else {
            if (animation.applicator.image != null) {
                bitmap = controller.getBitmap(animation.applicator.image);
                anchorX = bitmap == null ? 0 : animation.applicator.anchorX * bitmap.getWidth();
                anchorY = bitmap == null ? 0 : animation.applicator.anchorY * bitmap.getHeight();
            }
        }

        // If the image has not finished loading, getBitmap returns null and this animation is
        // skipped, not retried.
        if (bitmap != null) {
            controller.addBitmap(bitmap, animation.action, anchorX, anchorY);
        }
    }

}
