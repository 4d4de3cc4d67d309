/*
 * When the loading animation ends, takes the bitmap from the activity's crop layout, saves it, and
 * finishes the activity with the saved path.
 */
package com.selderia.colortry.crop;

import android.graphics.Bitmap;
import android.view.animation.Animation;

/**
 * 加载框的旋转动画结束后：截取图片、保存，并带着保存路径结束页面
 */
class RotateAnimationListener implements Animation.AnimationListener {

  final CropImageActivity activity;

  RotateAnimationListener(CropImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    Bitmap bitmap = activity.overlayHolder.cropLayout.getBitmap();
    // A null bitmap skips saving and finishes with a null path.
    String path = bitmap == null ? null : activity.saveCroppedImage(bitmap);
    activity.finishWithResult(path);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
