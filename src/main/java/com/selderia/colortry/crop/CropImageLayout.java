/*
 * Stacks a zoomable image and a square crop border in one full-size RelativeLayout, with the
 * border on top. Both get the same horizontal inset, so the image's clipping area and the drawn
 * window line up. getBitmap returns whatever the image view's clip produces.
 */
package com.selderia.colortry.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 功能：截取页自定义View
 * 这里主要对Bitmap进行操作，调用setimageDrawable Class imageView
 */
public class CropImageLayout extends RelativeLayout {
  /**
   * 这里的Margin可以理解为填充，即最终的Padding
   */
  private int padding = 0;
  /**
   * 要显示图片的ImageView
   */
  public ZoomImageView imageView;
  /**
   * 边框View
   */
  public ClipImageBorderView borderView;

  public CropImageLayout(Context context, Drawable drawable) {
    super(context);
    imageView = new ZoomImageView(context, null);//可缩放的图片View
    borderView = new ClipImageBorderView(context);//用于显示边框的view,本身没有图片
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    imageView.setImageDrawable(drawable);
    addView(imageView, params);
    // The border is added second, so it is drawn above the image.
    addView(borderView, params);
    // The default of 0 dp converts to 0 px, so the crop window spans the full width.
    padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
      padding, getResources().getDisplayMetrics());//dp转px
    imageView.setHorizontalPadding(padding);
    borderView.setHorizontalMargin(padding);
  }

  public Bitmap getBitmap() {
    return imageView.clip();
  }
}
