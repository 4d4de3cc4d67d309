/*
 * Shows a bitmap in one of three ways: whole at its natural size, a source region drawn into a
 * destination rectangle, or the whole image scaled by a factor. Each setter resizes the view
 * through setSize and requests layout. onDraw uses the rectangle form only when a destination
 * rectangle is set.
 */
package com.selderia.colortry.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.selderia.utils.common.Preconditions;

public class BitmapView extends FixedSizeView {
    private Bitmap bitmap;
    private Paint paint;
    private Rect srcRect;
    private Rect dstRect;

    public BitmapView(Context context) {
        super(context);
    }

    public BitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing both rectangles makes onDraw draw the bitmap unscaled at the origin.
        this.srcRect = null;
        this.dstRect = null;

        if (this.bitmap != null) {
            this.setSize(this.bitmap.getWidth(), this.bitmap.getHeight());
        }
        else {
            this.setSize(0, 0);
        }
        this.requestLayout();
    }

    public void setBitmapRegion(Bitmap bitmap, Rect srcRect, Rect dstRect) {
        Preconditions.checkNotNull(dstRect);
        this.bitmap = bitmap;
        this.srcRect = srcRect;
        this.dstRect = dstRect;

        // The view size follows the destination rectangle, not the source.
        this.setSize(dstRect.width(), dstRect.height());
        this.requestLayout();
    }

    public void setBitmapScaled(Bitmap bitmap, float scale) {
        if (bitmap != null) {
            // Example: a 200x100 bitmap with scale 0.5 gives dst 100x50. A null bitmap is ignored,
            // and the earlier content stays.
            this.setBitmapRegion(bitmap, new Rect(0, 0, Math.round(bitmap.getWidth()), Math.round(bitmap.getHeight())), new Rect(0, 0, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale)));
        }
    }

    @Override
    protected void init() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero-sized bitmaps are skipped.
        if (this.bitmap != null && this.bitmap.getWidth() != 0 && this.bitmap.getHeight() != 0) {
            if (this.dstRect == null) {
                canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
            }
            else {
                // srcRect may be null here, in which case Canvas draws the whole bitmap into
                // dstRect.
                canvas.drawBitmap(this.bitmap, this.srcRect, this.dstRect, this.paint);
            }
        }
    }
}
